/*
 * Shows one customer's chat message history as a paged list in a RecyclerView laid out from the
 * bottom up, and opens or plays media messages on tap. queryWeChatMessage sends customerId, page
 * and a fixed page size of 50 to CustomerService. Its observer reads requestType to decide whether
 * the response replaces the list or is appended to it. The pull-down listener (onRefresh) fetches
 * the next page, and the pull-up listener (onLoadMore) reloads page 1, so each of them sets page
 * and requestType before the request runs. Each successful response also posts the total count on
 * LiveDataBus under "update_record_count". Voice playback holds one MediaPlayer reference, which
 * is released on completion, on error, on the next voice click or in onDestroy.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.context.AppRuntimeContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.WeChatMessageAdapter;
import com.welrolor.lianlian.np.bean.ChatMessage;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubWechatBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.PlayerActivity;
import com.welrolor.lianlian.np.view.dialog.BigImageDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerSubWeChatViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomerSubWeChatFragment extends BaseObserverFragment<FragmentCustomerSubWechatBinding, CustomerSubWeChatViewModel> implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Id of the customer whose messages are loaded. It is sent with every request and with the
     * posted count, and it is written to the saved state so it outlives re-creation.
     */
    private long customerId;
    private static final String TAG = "CustomerSubWeChatFrag";

    /**
     * Android re-creates fragments through this constructor. customerId then comes back from the
     * saved state.
     */
    public CustomerSubWeChatFragment() {
    }

    /**
     * Used on first creation. The id given here lives only in this field until onSaveInstanceState
     * copies it into the Bundle.
     */
    public CustomerSubWeChatFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first creation, so the id passed to the constructor is
        // kept. After re-creation the no-argument constructor has left it 0, and the saved value
        // restores it.
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getLong("customerId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or a re-created fragment queries with
        // customerId 0.
        outState.putLong("customerId", customerId);
    }

    /**
     * 1-based page number sent as "page". onLoadMore resets it to 1, and onRefresh moves it
     * forward one step per pull.
     */
    private int page = 1;
    /**
     * Number of 50-row pages behind the server's total. It is recomputed on every successful
     * response and stays 0 until the first one arrives.
     */
    private int pageCount = 0;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private WeChatMessageAdapter mAdapter;
    /**
     * Tells the shared observer how to apply a response. NORMAL is the first load, with a loading
     * indicator. REFRESH replaces the list from page 1. LOAD_MORE appends the next page.
     */
    private RequestType requestType;

    @Override
    protected void initUI() {
        super.initUI();
        initRecyclerView();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The first load uses NORMAL so the loading indicator is shown and later dismissed; page
        // still has its initial value of 1.
        requestType = RequestType.NORMAL;
        queryWeChatMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a voice player that is still held, so its native resources do not outlive the
        // fragment. The field is then nulled so nothing later touches the released object.
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
        }
        mediaPlayer1 = null;
    }

    private void initRecyclerView() {
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts item 0 at the bottom, so rows that addData appends for later pages
        // appear above the rows already shown.
        layoutManager.setReverseLayout(true);

        mRecyclerView = binding.rvRecord;
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; each response either replaces its backing list or appends to
        // it.
        mAdapter = new WeChatMessageAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void queryWeChatMessage() {
        // Only the first load shows the loading indicator; the pull gestures already show the
        // refresh layout's own header or footer.
        if (requestType == RequestType.NORMAL) {
            ToastUtils.showLoading();
        }

        HttpObserver<ListResponse<ChatMessage>> observer = new HttpObserver<ListResponse<ChatMessage>>() {
            @Override
            public void onNext(ListResponse<ChatMessage> response) {
                if (requestType == RequestType.NORMAL) {
                    ToastUtils.dismiss();
                }
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    List<ChatMessage> rows = response.getRows();
                    List<ChatMessage> data = null;
                    // A null or empty rows list leaves data null, and the branches below treat
                    // that as no data.
                    if (rows != null && rows.size() != 0) {
                        data = new ArrayList<>();
                        // keeps the last assigned message across iterations
                        ChatMessage nextMessage = null;
                        for (int i = 0; i < rows.size(); i++) {
                            ChatMessage chatMessage = rows.get(i);
                            if (i + 1 < rows.size() - 1) {
                                nextMessage = rows.get(i + 1);
                            }
                            data.add(chatMessage);
                            // 判断间隔时间
                            if (nextMessage != null) {
                                String chatTime = chatMessage.getSendTime();
                                String nextChatTime = nextMessage.getSendTime();
                                long interval = DateTimeUtils.string2Millis(chatTime) - DateTimeUtils.string2Millis(nextChatTime);
                                // A gap of more than 240000 ms (1000 * 60 * 4, four minutes)
                                // between this message's send time and the compared message's send
                                // time adds an extra entry after this message. That entry has
                                // material type "dateTime", carries this message's send time and
                                // has no other fields set.
                                if (interval > 1000 * 60 * 4) {
                                    ChatMessage message = new ChatMessage();
                                    message.setMaterialType("dateTime");
                                    message.setSendTime(chatMessage.getSendTime());
                                    data.add(message);
                                }
                            }
                        }
                    }
                    int total = response.getTotal();
                    CustomerDataCount dataCount = new CustomerDataCount();
                    dataCount.setCustomerId(customerId);
                    dataCount.setCount(total);
                    // postValue hands the count to the main thread, so observers receive it there
                    // whatever thread onNext runs on.
                    LiveDataBus.get().with("update_record_count", CustomerDataCount.class).postValue(dataCount);
                    // Rounds up to whole pages. For example, a total of 120 gives 120 / 50 = 2
                    // with remainder 20, so pageCount is 3. A total of 100 gives exactly 2, and a
                    // total of 0 gives 0.
                    pageCount = total / 50;
                    if (total % 50 > 0) {
                        pageCount += 1;
                    }

                    if (requestType == RequestType.NORMAL || requestType == RequestType.REFRESH) {
                        // A REFRESH is started by the pull-up gesture, so that gesture's footer
                        // must be finished; NORMAL has no gesture to end.
                        if (requestType == RequestType.REFRESH) {
                            refreshLayout.finishLoadMore();
                        }
                        // The count includes any inserted dateTime entries. For example, 30 rows
                        // plus two markers gives 32, which is under 50 and turns off further
                        // loading.
                        if (data == null || data.size() < 50) {
                            refreshLayout.setNoMoreData(true);
                        }

                        if (data == null || data.size() == 0) {
                            // With no data the adapter shows the empty layout, and the
                            // RecyclerView is stretched to fill its parent so that layout covers
                            // the whole area.
                            mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                            mRecyclerView.setLayoutParams(layoutParams);
                            mAdapter.setNewInstance(new ArrayList<>());
                        } else {
                            mAdapter.setNewInstance(data);
                        }
                    } else if (requestType == RequestType.LOAD_MORE) {
                        if (data == null || data.size() == 0) {
                            // An empty page ends the pull-down gesture and marks that no more data
                            // is available.
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            mAdapter.addData(data);
                            refreshLayout.finishRefresh(true);
                        }
                    }
                } else {
                    // Any status other than "1" shows the server message and clears the list,
                    // except after a pull for older messages: that keeps the list and its page.
                    ToastUtils.showMessage(response.getMsg());
                    // Both the header and the footer are finished as failed, whichever gesture, if
                    // any, started the request.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (requestType == RequestType.LOAD_MORE) {
                        page--;
                        return;
                    }
                    mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                    mRecyclerView.setLayoutParams(layoutParams);
                    mAdapter.setList(new ArrayList<>());
                }
            }
        };

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", this.customerId);
        requestMap.put("page", this.page);
        // The fixed 50 here must match the 50 used above for pageCount and for the no-more-data
        // check.
        requestMap.put("rows", 50);
        CustomerService.Companion.queryWeChatMessage(requestMap, observer);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // In the reversed list the pull-up gesture restarts from page 1 with REFRESH, which
        // replaces the whole list.
        page = 1;
        requestType = RequestType.REFRESH;
        queryWeChatMessage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page advances before the check. For example, with pageCount 3 and page 3, page becomes
        // 4, and since 4 > 3 the pull ends with no more data and no request is sent. page stays at
        // 4 until onLoadMore sets it back to 1.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            requestType = RequestType.LOAD_MORE;
            queryWeChatMessage();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        // The cast holds because the adapter was built over a list of ChatMessage.
        ChatMessage message = (ChatMessage) adapter.getItem(position);
        // image messages
        if (itemViewType == 5 || itemViewType == 32) {
            // The image URL is AppRuntimeContext.WE_CHAT_BASE_URL joined with the message's file
            // path.
            BigImageDialog.getInstance().setImageUrl(AppRuntimeContext.WE_CHAT_BASE_URL + message.getFilePath()).show();
        }
    }

    /**
     * The player for the voice message now loading or playing, or null when there is none. Each
     * voice click replaces it, and whichever listener releases it clears it.
     */
    private MediaPlayer mediaPlayer1;
    /**
     * Completion listener of the latest player. Calling it directly ends that player and resets
     * its item's icon before a new player starts.
     */
    private MediaPlayer.OnCompletionListener voiceCompletion;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        ChatMessage message = (ChatMessage) adapter.getItem(position);
        // video messages open the player, voice messages are played in place
        if (itemViewType == 6 || itemViewType == 33) {
            Intent intent = new Intent(getContext(), PlayerActivity.class);
            // Video is not played here; PlayerActivity receives the full URL under the "url"
            // extra.
            intent.putExtra("url", AppRuntimeContext.WE_CHAT_BASE_URL + message.getFilePath());
            startActivity(intent);
        } else if (itemViewType == 7 || itemViewType == 34) {
            Log.d(TAG, "onItemChildClick: " + GsonUtils.toJson(message));
            try {
                ImageView ivVoice = view.findViewById(R.id.iv_voice);
                ImageView ivVoicePlaceHolder = view.findViewById(R.id.iv_voice_placeholder);
                // The voice icon's background must be an AnimationDrawable, or this cast throws
                // ClassCastException. The three views are captured by the listeners below, so each
                // player animates only the item that started it.
                AnimationDrawable voiceAnimationDrawable = (AnimationDrawable) ivVoice.getBackground();
                // A new player is created per click. prepareAsync keeps network loading off the UI
                // thread, and playback starts in onPrepared. An earlier player still loading or
                // playing ends first, as at its end.
                if (mediaPlayer1 != null) {
                    // The earlier player's own completion listener releases it, nulls the field
                    // and stops the animation on the earlier item, because it captured that item's
                    // views.
                    voiceCompletion.onCompletion(mediaPlayer1);
                }
                mediaPlayer1 = new MediaPlayer();
                mediaPlayer1.setDataSource(AppRuntimeContext.WE_CHAT_BASE_URL + message.getFilePath());
                mediaPlayer1.setLooping(false);
                mediaPlayer1.prepareAsync();

                mediaPlayer1.setOnPreparedListener(mp -> {
                    mp.start();
                    // The isRunning check keeps the animation from restarting. While the message
                    // plays, the static placeholder is swapped for the animated icon.
                    if (!voiceAnimationDrawable.isRunning()) {
                        ivVoicePlaceHolder.setVisibility(View.GONE);
                        ivVoice.setVisibility(View.VISIBLE);
                        voiceAnimationDrawable.start();
                    }
                });

                mediaPlayer1.setOnErrorListener((mp, what, extra) -> {
                    ToastUtils.showMessage("加载出错");
                    mp.release();
                    // The field is nulled only while it still points at this player, so an error
                    // from an older player cannot clear a newer one.
                    if (mediaPlayer1 == mp) {
                        mediaPlayer1 = null;
                    }
                    return false;
                });

                mediaPlayer1.setOnCompletionListener(voiceCompletion = mp -> {
                    mp.release();
                    // Same identity check as in the error listener, for the same reason.
                    if (mediaPlayer1 == mp) {
                        mediaPlayer1 = null;
                    }
                    // The placeholder is restored only if the animation was running, which means
                    // onPrepared had started it.
                    if (voiceAnimationDrawable.isRunning()) {
                        voiceAnimationDrawable.stop();
                        ivVoicePlaceHolder.setVisibility(View.VISIBLE);
                        ivVoice.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                // setDataSource is the call here that throws IOException. The exception is only
                // logged, so a bad source plays nothing and shows no message.
                e.printStackTrace();
            }
        }
    }
}
