/*
 * Builds a fixed catalogue of Media entries, each holding a display title, a web link and an int
 * id, and exposes it through one public static list. The list is created and filled once, when the
 * class is first initialized: the field initializer runs first, then the static block calls
 * addmedia for each entry and appends the result in source order. Nothing here removes, sorts or
 * deduplicates entries, so readers see them in the order written. Because the list is public and
 * mutable, any caller can change what every later caller sees.
 */
package com.galvavan.tech.all_socialmedia_apps.Data;

import com.galvavan.tech.all_socialmedia_apps.Models.Media;
import com.galvavan.tech.all_socialmedia_apps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers use the class itself and never need an instance.
 */
public class mediaRepository {

    /**
     * This line must stay above the static block. Java runs static initializers in textual order,
     * so moving it below the block would leave mediaList null when the first add runs, and class
     * initialization would fail with a NullPointerException. ArrayList keeps insertion order, so
     * an entry's index is its position in the block below, starting at 0 for the first one.
     */
    public  static List<Media> mediaList = new ArrayList<>();

    static {
        // Runs once per class loader, the first time the class is initialized, for example on the
        // first read of mediaList. Every call passes the same third argument,
        // R.drawable.ic_launcher_background, so all entries share one id value and are told apart
        // only by title and link. Some titles end with a space, as this one does. That space is
        // part of the stored string, so exact comparisons on title must include it.
        mediaList.add( addmedia("Facebook " , "https://www.facebook.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("WhatsApp " , "https://www.facebook.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Google " , "https://www.google.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Twitter " , "https://twitter.com/" , R.drawable.ic_launcher_background));
        // The link here is an empty string rather than a URL, and several entries below do the
        // same, so code that reads link must handle a zero-length value.
        mediaList.add( addmedia("Google +" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Gmail" , "https://www.google.com/gmail/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Linkedin" , "https://www.linkedin.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("TikTok" , "https://www.tiktok.com/en/trending" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Youtube" , "https://www.youtube.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("UcBrowser " , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Opermini " , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Instagram" , "https://www.instagram.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Pinterest" , "https://www.pinterest.com/" , R.drawable.ic_launcher_background));
        // The link is stored exactly as written, including its query string and percent-escapes;
        // nothing here parses, validates or re-encodes it.
        mediaList.add( addmedia("Snapchat" , "https://accounts.snapchat.com/accounts/login?continue=https%3A%2F%2Faccounts.snapchat.com%2Faccounts%2Fwelcome" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Alibaba" , "https://www.alibaba.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Amazon" , "https://www.amazon.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Admob" , "https://admob.google.com/home/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Adsense" , "https://www.google.com/adsense/start/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Messenger" , "https://www.messenger.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Blogger" , "https://www.blogger.com/about/?r=1-null_user" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("VK" , "https://vk.com" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Telegram" , "https://www.telegram.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Tumblr" , "https://www.tumblr.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Vine" , "https://vine.co/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Ebay" , "https://www.ebay.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Ghost" , "https://ghost.org/" , R.drawable.ic_launcher_background));
        // Query parameters stay inside the link string verbatim, because the list keeps each link
        // as one opaque string.
        mediaList.add( addmedia("bing" , "https://www.bing.com/?toWww=1&redig=AD5CBB5FA2DE4D019CF4FF76F6948770" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("twitch" , "https://www.twitch.tv/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("spotify" , "https://www.spotify.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("wordpress" , "https://wordpress.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("flicker" , "https://www.flickr.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("9gag" , "https://9gag.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Reddit" , "https://www.reddit.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Dailymotion" , "https://www.dailymotion.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Hi5" , "https://secure.hi5.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Badoo" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("AliExpress" , "https://www.aliexpress.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("slack" , "https://slack.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("soundcloud" , "https://soundcloud.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Jumia" , "https://group.jumia.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Medium" , "https://medium.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("classmates" , "https://www.classmates.com" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Outlook" , "https://outlook.live.com/owa/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Buzzfeed" , "https://www.buzzfeed.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Couchsurfing" , "https://www.couchsurfing.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("FastMail" , "https://www.fastmail.com/" , R.drawable.ic_launcher_background));
        // Links are not normalized to one scheme: this entry and the next use http, and the list
        // stores whatever scheme is written.
        mediaList.add( addmedia("Bandcamp" , "http://bandcam.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("StumbleUpon" , "http://stumbleupon.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Netflix" , "https://www.netflix.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("PhotoBucket" , "https://photobucket.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Vimeo" , "https://vimeo.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Wix" , "https://www.wix.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Hushmail" , "https://www.hushmail.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("office" , "https://www.office.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("GMX Mail" , "https://www.gmx.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Foursquare" , "https://foursquare.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("msn" , "https://www.msn.com/en-xl/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Yandex" , "https://yandex.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Meetup" , "https://www.meetup.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Twoo" , "https://www.twoo.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("OkCupid" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Meetme" , "https://www.meetme.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Tagged" , "https://secure.tagged.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("MixCloud" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Souq" , "https://uae.souq.com/ae-en/souq-now-amazon?ref=SQAE-WEB-GT301" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Mail.Ru" , "https://mail.ru/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("ASKfm" , "https://ask.fm/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("OK.RU" , "https://ok.ru/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Nextdoor" , "https://nextdoor.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Mail.com" , "https://www.mail.com/int/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Yelp" , "https://www.yelp.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("accuweather" , "https://www.accuweather.com/en/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("DeviantArt" , "https://www.deviantart.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Skyrock" , "https://www.skyrock.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("SVBTLE" , "https://svbtle.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Funny or Die" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Habbo" , "https://www.habbo.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("XING" , "https://www.xing.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Weibo" , "https://www.weibo.com/overseas" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("LiveJournal" , "https://www.livejournal.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Zoho" , "https://www.zoho.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Naver" , "https://www.naver.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("WAYN" , "https://www.wayn.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("We Heart it" , "https://weheartit.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Box" , "https://www.box.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Myspace" , "https://myspace.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Penzu" , "https://penzu.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Zoosk" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Last.fm" , "https://www.last.fm/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Gaia" , "https://www.gaia.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Wikipedia" , "https://www.wikipedia.org/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Quora" , "https://www.quora.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Imgur" , "https://imgur.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Wattpad" , "https://www.wattpad.com/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("World Star Hip Hop" , "https://www.worldstarhiphop.com/videos/" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("whisper" , "" , R.drawable.ic_launcher_background));
        mediaList.add( addmedia("Etsy" , "https://www.etsy.com/" , R.drawable.ic_launcher_background));
        // This is the last of 98 appends. The block's first entry sits at index 0 and this one at
        // index 97, so mediaList.size() is 98 right after initialization unless other code has
        // changed the list since.
        mediaList.add( addmedia("Top Buzz" , "https://www.topbuzz.com/feed" , R.drawable.ic_launcher_background));




    }


    /**
     * Factory used by the static block. It returns a new Media on each call and does not add it to
     * mediaList, so a caller that wants an entry in the shared list must add it itself. Arguments
     * go to the Media constructor in the same order, title, link, id, and this method does no
     * checks of its own.
     */
    public static Media addmedia(String title , String link , int id)
    {
        // Each call yields a distinct object, even for equal arguments, so two entries with the
        // same title and link would still be separate list elements.
        return new Media(title , link ,id);
    }

}
