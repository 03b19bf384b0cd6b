/*
 * RecyclerView adapter for favourite SocialMedia rows, with search. mediaList is the unfiltered
 * source that search reads, and filterMediaList is the list actually displayed; both start as the
 * caller's list. Each row shows a name and a Glide-loaded image, and has a ShineButton that writes
 * the favourite state to the database. Tapping a row opens WebViewActivity. Unfavouriting posts a
 * FavEvent and reloads favourites from the database, while favouriting only posts an event.
 */
package com.galvavan.tech.all_socialmedia_apps.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.tech.all_socialmedia_apps.Activities.WebViewActivity;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.DataBase.AppDataBase;
import com.galvavan.tech.all_socialmedia_apps.Events.FavEvent;
import com.galvavan.tech.all_socialmedia_apps.Models.Media;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;
import com.galvavan.tech.all_socialmedia_apps.R;
import com.bumptech.glide.Glide;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.MediaHolder> implements Filterable {
    /**
     * The displayed list, which drives getItemCount and binding. The constructor replaces this
     * initial empty list.
     */
    List<SocialMedia> filterMediaList = new ArrayList<>();
    Activity _context;
    LayoutInflater inflater;
    Media addmedia;
    /**
     * The source list that search runs over; getAllFav swaps it for fresh database results.
     */
    List<SocialMedia> mediaList;
    AppDataBase dataBase;

    public FavAdapter(Activity _context, List<SocialMedia> mediaList) {
        this._context = _context;
        inflater = LayoutInflater.from(_context);
        this.mediaList = mediaList;
        // Both fields point at the same list object, so until a filter or reload runs, the
        // displayed rows are exactly the caller's list.
        filterMediaList=mediaList;
        dataBase = LocalRepository.getAppDataBase(_context);
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_media_layout, parent, false);
        return new MediaHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaHolder holder, int position) {
        // Reads through getAdapterPosition rather than the position argument, giving the holder's
        // current slot.
        final SocialMedia media = filterMediaList.get(holder.getAdapterPosition());
        holder.filename.setText(media.getMedia_Name());
        Glide.with(_context).load(media.getImage()).into(holder.image);
        holder.image.setAnimation(AnimationUtils.loadAnimation(_context, R.anim.fade_transition_animation));

        if (media.isFav()) {
            holder.fav.setChecked(true);
        } else {
            holder.fav.setChecked(false);
        }

        // The listener captures this row's media, so the database update targets its id even after
        // the list is replaced.
        holder.fav.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {

                if (checked) {
                    dataBase.socialMediaDAO().updateFav(true, media.getId());
                    // Favouriting only announces the change; the row is already in this list, so
                    // no reload is needed.
                    doFav();

                } else {
                    dataBase.socialMediaDAO().updateFav(false, media.getId());
                    doUnFav();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMediaWebsite(media);
            }
        });
    }

    private void doUnFav() {
        EventBus.getDefault().post(new FavEvent("Removed from Favourites"));
        // Reloading drops the row just unfavourited, since it no longer matches the favourites
        // query.
        getAllFav();
    }

    private void showMediaWebsite(SocialMedia media) {
        // Passes the row's link under website_link_key and its name under app_name.
        _context.startActivity(new Intent(_context, WebViewActivity.class).putExtra(
                "website_link_key", media.getWeb_link()).putExtra("app_name", media.getMedia_Name()));
    }

    @Override
    public int getItemCount() {
        return filterMediaList.size();
    }

    @Override
    public Filter getFilter() {

        // performFiltering runs on a worker thread and only builds the result; publishResults
        // assigns filterMediaList on the main thread, where the list reads it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns the whole mediaList, which restores the unfiltered view.
                if (charString.isEmpty()) {
                    filterResults.values = mediaList;
                } else {
                    List<SocialMedia> filteredList = new ArrayList<>();
                    for (SocialMedia row : mediaList) {
                        // The match is a case-insensitive substring test because both sides are
                        // lowercased; for example, query "BOO" matches the name "Notebook".
                        if (row.getMedia_Name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because performFiltering only ever stores a List<SocialMedia> in
                // values.
                filterMediaList = (List<SocialMedia>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views once per inflated layout so binding does not look them up again.
     */
    class MediaHolder extends RecyclerView.ViewHolder {
        TextView filename;
        public ImageView image;
        ShineButton fav;

        MediaHolder(View itemView) {
            super(itemView);
            filename = itemView.findViewById(R.id.file_name);
            image = itemView.findViewById(R.id.profile_image);
            fav = itemView.findViewById(R.id.favourite);

        }
    }

    public void doFav() {
        EventBus.getDefault().post(new FavEvent("Added to Favourites"));
    }

    /**
     * Replaces the visible list and mediaList, the filter source, with all favourites from the
     * database.
     */
    public void getAllFav() {
        // Any active search is discarded: every favourite shows until the next filter call.
        filterMediaList = mediaList = dataBase.socialMediaDAO().getAllFavMedia();
        notifyDataSetChanged();
    }
}
