/*
 * Feeds a RecyclerView with one homo_card row per RowItem, showing the item's word1 in lesson and
 * word2 in title. Each view holder wires eight flag images to PronounceWords.callIntent. Each flag
 * sends the row text joined as "lesson, title" with a fixed code per flag. Taps on the whole row
 * go to the AdapterView.OnItemClickListener given to the constructor. The holder reads the
 * adapter's mContext, so the adapter must have a non-null context before any holder is created.
 */
package calnetec.language.TestWords;

import calnetec.language.R;
import calnetec.language.TestWords.Sentence.RowItem;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private Context mContext;
    private List<RowItem> albumList;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Inner and not static, so it can read mContext and onItemClickListener of the adapter that
     * created it. All view lookups and listeners are set once here and reused for every position
     * later bound to this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, lesson;
        public TextView details;
        public ImageView america;
        public ImageView british;
        public ImageView canada;
        public ImageView japan;
        public ImageView germany;
        public ImageView china;
        public ImageView france;
        public ImageView italy;

        public MyViewHolder(View view) {
            super(view);
            try {
                title = (TextView) view.findViewById(R.id.title);
                lesson = (TextView) view.findViewById(R.id.lesson);
                details = (TextView) view.findViewById(R.id.details);
                america = (ImageView) view.findViewById(R.id.american);
                british = (ImageView) view.findViewById(R.id.british);
                canada = (ImageView) view.findViewById(R.id.canada);
                japan = (ImageView) view.findViewById(R.id.japanese);
                germany = (ImageView) view.findViewById(R.id.german);
                china = (ImageView) view.findViewById(R.id.chine);
                france = (ImageView) view.findViewById(R.id.french);
                italy = (ImageView) view.findViewById(R.id.italian);

                // The font is loaded from assets once per holder and applied to details only. If
                // any lookup or this load throws, the catch below runs, and every listener after
                // the failing step stays unset.
                Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "text.ttf");
                details.setTypeface(myTypeface);

                america.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Codes run 1 to 8 in the order america, british, canada, germany, japan,
                        // france, italy, china, the same numbering takeLanguage in DetailsSentence
                        // uses. The text is read at click time, so a recycled holder sends its
                        // current row: lesson "hello" and title "world" give "hello, world" with
                        // code 1.
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 1);
                    }

                });

                british.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 2);
                    }

                });

                canada.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 3);
                    }

                });

                germany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 4);
                    }

                });

                japan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 5);
                    }

                });

                france.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 6);
                    }

                });

                italy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 7);
                    }

                });

                china.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PronounceWords.callIntent(lesson.getText().toString() + ", " + title.getText().toString(), v.getContext(), 8);
                    }

                });

                // Whole-row taps reach onClick below. Flag taps are handled by their own listeners
                // and do not reach it.
                itemView.setOnClickListener(this);
            }
            catch (Exception ex)
            {

                // Any exception during setup ends here and shows one short toast through the
                // application context.
                Toast.makeText(mContext.getApplicationContext(), "Your Device don't Support Voice Functions.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(View view) {
            // The parent argument is null and the id argument is the clicked view's id. The
            // position is RecyclerView.NO_POSITION (-1) when the holder is no longer bound to a
            // position, so the listener must allow for it.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }


    /**
     * The list is stored as given; getItemCount and onBindViewHolder read it directly on every
     * call.
     */
    public AlbumsAdapter(Context mContext, AdapterView.OnItemClickListener onItemClickListener, List<RowItem> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homo_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the two words are bound here. The position is always below albumList.size(), which
        // getItemCount reports.
        final RowItem album = albumList.get(position);

        holder.title.setText(album.getword2());
        holder.lesson.setText(album.getword1());
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
