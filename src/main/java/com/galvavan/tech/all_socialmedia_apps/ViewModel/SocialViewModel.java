/*
 * Gives the UI a LiveData list of SocialMedia rows. The constructor gets an AppDataBase from
 * LocalRepository, takes its DAO and calls getAllLiveMedia only once. getSocialLiveData then
 * returns that same LiveData on every call, so all observers share one query that lasts as long as
 * the ViewModel.
 */
package com.galvavan.tech.all_socialmedia_apps.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galvavan.tech.all_socialmedia_apps.DAO.SocialMediaDAO;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.DataBase.AppDataBase;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;

import java.util.List;

public class SocialViewModel extends AndroidViewModel {

    AppDataBase dataBase ;
    SocialMediaDAO socialMediaDAO ;
    LiveData<List<SocialMedia>> socialLiveData ;

    public SocialViewModel(@NonNull Application application) {
        super(application);

        dataBase = LocalRepository.getAppDataBase(application) ;
        socialMediaDAO = dataBase.socialMediaDAO();

        socialLiveData = socialMediaDAO.getAllLiveMedia();


    }

    public LiveData<List<SocialMedia>> getSocialLiveData() {
        return socialLiveData;
    }



}
