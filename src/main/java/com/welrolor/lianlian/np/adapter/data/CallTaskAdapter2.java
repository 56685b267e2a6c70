/*
 * Shows call tasks as cards in a plain RecyclerView adapter fed by setDataList. Each card lists
 * the task's callee numbers as inflated child rows, with a count of finished ones. Cards take one
 * of four fixed heights in rotation. Taps and long presses are forwarded, with the position and
 * task, to listeners that may or may not be set.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.context.bean.CallTask;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CallTaskAdapter2  extends RecyclerView.Adapter<CallTaskAdapter2.MyViewHolder> {

    private static final String TAG = "CallTaskAdapter2";
    private final Context mContext;
    /**
     * Card heights in dp, chosen by position modulo 4: positions 0, 4 and 8 get 240, and position
     * 5 gets 280.
     */
    private final int[] heights = new int[]{240, 280,260,290};

    /**
     * Null until setDataList runs; until then getItemCount reports 0, so no row is bound.
     */
    private List<CallTask> list;

    public CallTaskAdapter2(Context mContext) {
        this.mContext = mContext;
    }

    private OnItemClickListener listener;

    private OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Keeps the given list itself and redraws every row. Later changes to that list appear only
     * after another notify.
     */
    public void setDataList(List<CallTask> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_task, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CallTask callTask = list.get(position);

        int finishSize = 0 ;
        int totalSize = 0 ;

        String executeTime = callTask.getExecuteTime();
        if (StringUtils.isNotEmpty(executeTime)){
            // Drops the first five characters of the execute time, so a non-empty value needs at
            // least five characters.
            holder.tvTime.setText(executeTime.substring(5));
        }

        // Holders are recycled, so the previous callee rows must be cleared before rebuilding;
        // otherwise each bind would append to the old ones.
        holder.llContent.removeAllViews();

        if (ArrayUtils.isNotEmpty(callTask.getDetailsList())){

            for (CallTaskDetails callTaskDetails:callTask.getDetailsList()){
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_item_call_task, null, false);
                TextView phoneTextView = inflate.findViewById(R.id.tv_phone);
                TextView tvPhoneStatus = inflate.findViewById(R.id.tv_phone_status);
                ImageView statusImageView = inflate.findViewById(R.id.iv_status);
                // calleeStatus 1 shows the phone-status label. Status 1 shows the done icon and
                // counts toward finishSize, so 2 finished out of 3 details gives "进度:2/3".
                if (callTaskDetails.getCalleeStatus() == 1){
                    tvPhoneStatus.setVisibility(View.VISIBLE);
                } else {
                    tvPhoneStatus.setVisibility(View.GONE);
                }
                if (callTaskDetails.getStatus() == 1){
                    statusImageView.setVisibility(View.VISIBLE);
                    finishSize++;
                } else {
                    statusImageView.setVisibility(View.GONE);
                }
                phoneTextView.setText(callTaskDetails.getCallee());
                holder.llContent.addView(inflate);
            }

            totalSize = callTask.getDetailsList().size();
        }
        // A task without details leaves both counts at 0, giving 0/0.
        holder.tvName.setText("进度:"+finishSize+"/"+totalSize);

        // The cast requires llRoot's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llRoot.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(heights[position%4]);
        holder.llRoot.setLayoutParams(layoutParams);

        // The listener fields are read at click time, so listeners set after binding still receive
        // the event.
        holder.llRoot.setOnClickListener(v->{
            if (listener!= null){
                listener.onItemClick(position,callTask);
            }
        });

        holder.llRoot.setOnLongClickListener(v->{
            if (longClickListener!= null){
                longClickListener.onItemLongClick(position,callTask);
                return true;
            }
            // With no long-click listener the long press is left unconsumed, so lifting the finger
            // afterwards also delivers the normal click.
            return false;
        });

    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    /**
     * Caches the card's views, looked up once per inflated card.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName,tvTime;
        TextView tvCount1,tvCount2;

        LinearLayout llRoot;

        LinearLayout llContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCount1 = itemView.findViewById(R.id.tv_count1);
            tvCount2 = itemView.findViewById(R.id.tv_count2);
            llRoot = itemView.findViewById(R.id.ll_root);
            llContent = itemView.findViewById(R.id.ll_phone);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position,CallTask item);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(int position,CallTask item);
    }
}
