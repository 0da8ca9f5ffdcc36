// Short names for the real RecyclerView (recyclerview-v7), its Adapter and its ViewHolder.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class av extends RecyclerView {

    public av(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class a_2 extends RecyclerView.Adapter<w> {

        // item count
        public abstract int a();

        // create view holder
        public abstract w a(ViewGroup parent, int viewType);

        // bind view holder
        public abstract void a(w holder, int position);

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public w onCreateViewHolder(ViewGroup parent, int viewType) {
            return a(parent, viewType);
        }

        @Override
        public void onBindViewHolder(w holder, int position) {
            a(holder, position);
        }
    }

    public static class w extends RecyclerView.ViewHolder {
        // the item view
        public final View a;

        public w(View itemView) {
            super(itemView);
            a = itemView;
        }
    }
}
