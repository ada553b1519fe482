package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;
import com.torvivan.kidsspellinglearn.SpellingMain2Activity;

import app.ads.InterstitialAds;

/**
 * Spelling category cards; a click opens {@link SpellingMain2Activity} at the card's position.
 */
public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.CardViewHolder> {
    /**
     * Order matters. Each card shows the image at index getAdapterPosition(), the same value it sends as
     * intposition.
     */
    private final Integer[] spellingImages = {
            R.drawable.spelling_alpha, R.drawable.spelling_flowers, R.drawable.spelling_sight, R.drawable.spelling_birds,
            R.drawable.spelling_wild, R.drawable.spelling_vegi, R.drawable.spelling_body, R.drawable.spelling_fruits,
            R.drawable.spelling_trans, R.drawable.spelling_colors, R.drawable.spelling_mnames, R.drawable.spelling_threeletters,
            R.drawable.spelling_dnames, R.drawable.spelling_num, R.drawable.spelling_fourletters,
            R.drawable.spelling_domestic, R.drawable.spelling_shapes, R.drawable.spelling_fiveletters,
            R.drawable.spelling_occup, R.drawable.spelling_sixletters, R.drawable.spelling_comp,
            R.drawable.spelling_countries, R.drawable.spelling_planets, R.drawable.spelling_seaani, R.drawable.spelling_sports,
            R.drawable.spelling_toys, R.drawable.spelling_family
    };

    /**
     * Static, so one count is shared by every card and every adapter instance, and it outlives any
     * one adapter.
     */
    private static int clickCount = 0;

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spelling_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return spellingImages.length;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // getAdapterPosition() must stay within 0..26, the 27 entries above, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        holder.setImage(spellingImages[holder.getAdapterPosition()]);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        /**
         * @param itemView - item card view
         */
        public CardViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_preview);

            // The listener is set once per holder, not per bind, so it reads getAdapterPosition() when the click
            // happens rather than keeping an old position.
            itemView.setOnClickListener(this::onCardClicked);
        }

        private Context getViewContext() {
            return itemView.getContext();
        }

        /**
         * Passed to the ad as its completion callback.
         */
        private void openSpellingActivity() {
            Intent intent = new Intent(getViewContext(), SpellingMain2Activity.class);
            intent.putExtra("intposition", getAdapterPosition());
            getViewContext().startActivity(intent);
        }

        private void onCardClicked(View view) {
            // Odd clicks open the page directly. The counter goes back to 0 on every second click.
            clickCount++;
            if (clickCount == 2) { /* every second click: show an ad, which then opens the spelling page */
                if(InterstitialAds.isReady()) {
                    InterstitialAds.show(this::openSpellingActivity);
                } else {
                    openSpellingActivity();
                }
                clickCount = 0;
            } else {
                Intent intent = new Intent(getViewContext(), SpellingMain2Activity.class);
                intent.putExtra("intposition", getAdapterPosition());
                getViewContext().startActivity(intent);
            }
        }

        public void setImage(int resourceId) {
            imageView.setImageResource(resourceId);
        }
    }
}
