package com.galvavan.tech.all_socialmedia_apps.Models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class SocialMedia {

    @PrimaryKey(autoGenerate = true)
    int Id ;
    String Media_Name ;
    int image;
    String web_link ;
    boolean Fav ;

    /**Constructor without Id with ignore to not be an ID **/
    @Ignore
    public SocialMedia(String mediaName, int image, String web_link) {
        Media_Name = mediaName;
        this.image = image;
        this.web_link = web_link;
        // New entries always start as not favourite.
        Fav = false;
    }

    public SocialMedia() {

    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMedia_Name() {
        return Media_Name;
    }

    public void setMedia_Name(String mediaName) {
        Media_Name = mediaName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public boolean isFav() {
        return Fav;
    }

    public void setFav(boolean fav) {
        Fav = fav;
    }
}
