/*
 * Plain holder for a file name, a website string and an int image value, filled by the constructor
 * and read or replaced through getters and setters; nothing here checks or links the three values.
 */
package com.galvavan.tech.all_socialmedia_apps.Models;

public class Media {

    String FileName ;
    String Website;
    int Image ;

    public Media(String fileName, String website,int image) {
        FileName = fileName;
        Website = website;
        Image = image ;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }
}
