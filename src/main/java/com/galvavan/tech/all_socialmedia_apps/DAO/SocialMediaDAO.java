/*
 * Room access to the SocialMedia table. It inserts the seed rows, sets a row's Fav column by its
 * id, and reads every row or only the favourites, either once or as LiveData that emits again when
 * the table changes.
 */
package com.galvavan.tech.all_socialmedia_apps.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;

import java.util.List;

@Dao
public interface SocialMediaDAO {

    @Insert
    void insertAll(SocialMedia... socialMedia);

    /**
     * Changes only the row with this id; an id that matches no row updates nothing.
     */
    @Query("UPDATE SocialMedia SET Fav = :fav WHERE Id = :id")
    void updateFav(boolean fav, int id);

    @Query("SELECT * FROM SocialMedia WHERE Fav = 1")
    List<SocialMedia> getAllFavMedia();

    @Query("SELECT * FROM SocialMedia")
    List<SocialMedia> getAllMedia();

    @Query("SELECT * FROM SocialMedia")
    LiveData<List<SocialMedia>> getAllLiveMedia();
}
