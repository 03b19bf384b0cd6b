package com.galvavan.tech.all_socialmedia_apps.DataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galvavan.tech.all_socialmedia_apps.DAO.SocialMediaDAO;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;

/**
 * SocialMedia is the only table. Changing its fields needs a higher version number and a Room migration.
 */
@Database(
        entities = {SocialMedia.class}
        ,   version = 1
)


public abstract class AppDataBase extends RoomDatabase {

   // Room generates the body of this accessor.
   public abstract SocialMediaDAO socialMediaDAO();


}
