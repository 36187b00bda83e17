/*
 * Feeds the news list. createItemBinders builds one binder per card kind: ad, three images, no
 * image, big image, small image, text, other and video. Each binder chooses its rows through
 * isMatch. The constructor then hands every binder the shared listener, widget params and ad slot,
 * and gives the ad card the ad loader as well. updateLike and updateUnlike change the liked and
 * unliked flags on stored LocationInfo items whose group id matches.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;

import app.ui.DialogConfig;
import app.ui.ItemBinder;
import app.ui.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsCardAdapter extends BaseAdapter {
    /**
     * The cards are kept in fields so the constructor can configure the same instances that
     * createItemBinders put in the list.
     */
    private NewsAdCard adCard;
    private NewsThreeImageCard threeImageCard;
    private NewsTextCard textCard;
    private NewsNoImageCard noImageCard;
    private NewsBigImageCard bigImageCard;
    private NewsSmallImageCard smallImageCard;
    private NewsOtherCard otherCard;
    private NewsVideoCard videoCard;

    /**
     * The cards are configured only if createItemBinders already ran inside super(context);
     * otherwise every field is still null and each block is skipped. The fields have no
     * initializers, so values assigned during super(context) survive, whereas an explicit "= null"
     * would clear them once super returns.
     */
    public NewsCardAdapter(Context context, NewsAdListener listener, DialogConfig adLoader, DPWidgetNewsParams params, String adSlot) {
        super(context);
        if (adCard != null) {
            adCard.setAdSlot(adSlot);
            adCard.setParams(params);
            adCard.setListener(listener);
            // setAdLoader comes last because, for a null adLoader, it builds a default config from
            // the params and slot set just above.
            adCard.setAdLoader(adLoader);
        }
        if (noImageCard != null) {
            noImageCard.setParams(params);
            noImageCard.setListener(listener);
            noImageCard.setAdSlot(adSlot);
        }
        if (bigImageCard != null) {
            bigImageCard.setParams(params);
            bigImageCard.setListener(listener);
            bigImageCard.setAdSlot(adSlot);
        }

        if (smallImageCard != null) {
            smallImageCard.setParams(params);
            smallImageCard.setListener(listener);
            smallImageCard.setAdSlot(adSlot);
        }
        if (textCard != null) {
            textCard.setParams(params);
            textCard.setListener(listener);
            textCard.setAdSlot(adSlot);
        }
        if (otherCard != null) {
            otherCard.setParams(params);
            otherCard.setListener(listener);
            otherCard.setAdSlot(adSlot);
        }
        if (threeImageCard != null) {
            threeImageCard.setParams(params);
            threeImageCard.setListener(listener);
            threeImageCard.setAdSlot(adSlot);
        }
        if (videoCard != null) {
            videoCard.setParams(params);
            videoCard.setListener(listener);
            videoCard.setAdSlot(adSlot);
        }
    }

    public void updateLike(long id, boolean like) {
        // Ids of zero or below are ignored. Every LocationInfo with a matching group id is
        // updated, so duplicates all change, and items of other types are skipped.
        if (id <= 0) {
            return;
        }
        if (getItems() == null) {
            return;
        }
        for (Object o :
                getItems()) {
            if (o instanceof LocationInfo) {
                LocationInfo info = (LocationInfo) o;
                if (info.getGroupId() == id) {
                    info.setLiked(like);
                }
            }
        }
    }

    public void updateUnlike(long id, boolean unlike) {
        // Uses the same matching as updateLike but sets the unliked flag instead.
        if (id <= 0) {
            return;
        }
        if (getItems() == null) {
            return;
        }
        for (Object o :
                getItems()) {
            if (o instanceof LocationInfo) {
                LocationInfo info = (LocationInfo) o;
                if (info.getGroupId() == id) {
                    info.setUnliked(unlike);
                }
            }
        }

    }

    @Override
    public List<ItemBinder> createItemBinders() {
        // Each call builds new card objects and replaces the fields, so configuration applied
        // earlier stays on the old instances.
        List<ItemBinder> creators = new ArrayList<>();
        adCard = new NewsAdCard();
        threeImageCard = new NewsThreeImageCard();
        noImageCard = new NewsNoImageCard();
        bigImageCard = new NewsBigImageCard();
        smallImageCard = new NewsSmallImageCard();
        textCard = new NewsTextCard();
        otherCard = new NewsOtherCard();
        videoCard = new NewsVideoCard();


        creators.add(adCard);
        creators.add(threeImageCard);
        creators.add(noImageCard);
        creators.add(bigImageCard);
        creators.add(smallImageCard);
        creators.add(textCard);
        creators.add(otherCard);
        creators.add(videoCard);
        return creators;
    }


    /**
     * The ad card's dislike callback passes a null view, so implementations must not depend on the
     * view argument.
     */
    public interface NewsAdListener {
        void onItemClick(View view, int position);
    }

}
