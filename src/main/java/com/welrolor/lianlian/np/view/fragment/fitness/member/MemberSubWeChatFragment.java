/*
 * Shows a member's WeChat chat history as a reverse-laid-out list, fetched 50 rows per page for
 * customerId, which survives recreation through the saved state. initRequest sends the first
 * NORMAL query. The refresh callback fetches the next page as LOAD_MORE, and the load-more
 * callback reloads page 1 as REFRESH. The single response handler reads the shared requestType and
 * page fields to decide whether to replace or append rows and how to finish the refresh layout, so
 * callers set them before queryWeChatMessage. Item clicks open images in a dialog and videos in
 * PlayerActivity, and play voice through one MediaPlayer field.
 */
package com.welrolor.lianlian.np.view.fragment.fitness.member;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.WeChatMessageAdapter;
import com.welrolor.lianlian.np.bean.ChatMessage;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentMemberSubWechatBinding;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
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

public class MemberSubWeChatFragment extends BaseObserverFragment<FragmentMemberSubWechatBinding, CustomerSubWeChatViewModel> implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener {
    private static final String TAG = "CustomerSubWeChatFrag";

    /**
     * Sent as the request's customerId. It stays 0 if neither the constructor argument nor the
     * saved state sets it.
     */
    private long customerId;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private WeChatMessageAdapter mAdapter;
    /**
     * Mode of the latest query. initRequest, onLoadMore and onRefresh set it, and the response
     * handler reads it when the reply arrives.
     */
    private RequestType requestType;
    /**
     * 1-based page sent with each request. onRefresh advances it, onLoadMore resets it to 1, and a
     * failed LOAD_MORE steps it back.
     */
    private int page = 1;
    /**
     * Computed from the total of the last successful reply. Before any reply it is 0, so an early
     * onRefresh (page 2 > 0) finishes without a request.
     */
    private int pageCount = 0;

    public MemberSubWeChatFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor; customerId then comes
     * back from the saved state.
     */
    public MemberSubWeChatFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-null on recreation, where it overrides whatever the constructor set.
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getLong("customerId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putLong("customerId", customerId);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initRecyclerView();
    }

    @Override
    protected void initRequest() {
        super.initRequest();

        // The first load is NORMAL, so it shows the loading toast and its reply replaces the list.
        requestType = RequestType.NORMAL;

        queryWeChatMessage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created lazily on the first voice click, and dropped once it has played
        // to the end or failed, so it may be null here.
        if(null != mediaPlayer1){
            mediaPlayer1.stop();
            mediaPlayer1.release();
        }
        mediaPlayer1 = null;
    }

    private void initRecyclerView() {
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws item 0 at the bottom, so server rows stack upward and appended
        // pages extend above the current ones.
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView = binding.rvRecord;
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; the response handler either replaces or appends rows.
        mAdapter = new WeChatMessageAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void queryWeChatMessage() {
        // Only NORMAL shows the blocking loading toast; the other modes show none here.
        if (requestType == RequestType.NORMAL) {
            ToastUtils.showLoading();
        }

        // requestType is read as a field when the reply arrives, not captured when the request is
        // sent.
        HttpObserver<ListResponse<ChatMessage>> httpObserver = new HttpObserver<ListResponse<ChatMessage>>() {
            @Override
            public void onNext(ListResponse<ChatMessage> chatMessageListResponse) {
                // Pairs with the showLoading above.
                if (requestType == RequestType.NORMAL) {
                    ToastUtils.dismiss();
                }

                // A status of "1" means success. Any other value shows the server message and an
                // empty list, except after a pull for older messages, which keeps the list and its
                // page.
                if (StringUtils.equals("1", chatMessageListResponse.getHttpStatus())) {
                    List<ChatMessage> chatMessageList = chatMessageListResponse.getRows();

                    List<ChatMessage> textMessages = null;

                    // Null or empty rows leave textMessages null, which the branches below treat
                    // as an empty page.
                    if (chatMessageList != null && chatMessageList.size() != 0) {
                        ChatMessage lastChatMessage = null;
                        textMessages = new ArrayList<>();
                        int i = 0;
                        while (i < chatMessageList.size()) {
                            ChatMessage message = chatMessageList.get(i);
                            if (i + 1 < chatMessageList.size() - 1) {
                                lastChatMessage = chatMessageList.get(i + 1);
                            }
                            textMessages.add(message);

                            if (lastChatMessage != null) {
                                // Gap in milliseconds between this message and the one held in
                                // lastChatMessage. For example, send times of 10:00 and 09:50 give
                                // 600000.
                                long interval = DateTimeUtils.string2Millis(message.getSendTime()) - DateTimeUtils.string2Millis(lastChatMessage.getSendTime());
                                // 4 * 60 * 1000 = 240000 ms, so the 600000 example adds a time row
                                // right after the message.
                                if (interval > 4 * 60 * 1000) {
                                    //如果大于4分钟 需要插入一条消息展示时间
                                    ChatMessage timeMessage = new ChatMessage();
                                    // The inserted row carries only the "dateTime" type and the
                                    // message's send time.
                                    timeMessage.setMaterialType("dateTime");
                                    timeMessage.setSendTime(message.getSendTime());
                                    textMessages.add(timeMessage);
                                }
                            }
                            i++;
                        }
                    }

                    // Count across all pages, not just this one.
                    int total = chatMessageListResponse.getTotal();

                    //更新微信消息数量
                    LiveDataHelper.refreshMemberFollowupWechatCount(total);

                    // Ceiling division by the page size. With total 120, 120 / 50 = 2 with
                    // remainder 20, giving 3 pages; total 0 gives 0.
                    pageCount = total / 50;
                    if (total % 50 > 0) {
                        pageCount++;
                    }

                    if (requestType == RequestType.NORMAL || requestType == RequestType.REFRESH) {
                        if (requestType == RequestType.REFRESH) {
                            // REFRESH comes from the load-more gesture, so its animation is the
                            // one to end.
                            refreshLayout.finishLoadMore();
                        }

                        // The size counts inserted time rows too. For example, 30 messages plus 3
                        // time rows is 33 < 50, which marks no more data.
                        if (textMessages == null || textMessages.size() < 50) {
                            refreshLayout.setNoMoreData(true);
                        }

                        if (textMessages == null || textMessages.size() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // Replaces the list's layout params with match-parent in both
                            // directions so the empty layout can fill the area.
                            mRecyclerView.setLayoutParams(layoutParams);

                            // An empty list rather than null clears any earlier rows.
                            mAdapter.setNewInstance(new ArrayList<>());
                        } else {
                            mAdapter.setNewInstance(textMessages);
                        }
                    } else if (requestType == RequestType.LOAD_MORE) {
                        if (textMessages == null || textMessages.size() == 0) {
                            // An empty older page ends the refresh animation and marks no more
                            // data.
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            // addData appends after existing rows, which the reverse layout shows
                            // above them.
                            mAdapter.addData(textMessages);
                            refreshLayout.finishRefresh(true);
                        }
                    }
                } else {
                    ToastUtils.showMessage(chatMessageListResponse.getMsg());
                    // Both indicators are finished because the failed query may have come from
                    // either gesture.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (requestType == RequestType.LOAD_MORE) {
                        // Undoes onRefresh's increment, so the next pull asks for the same page
                        // again.
                        page--;
                        return;
                    }
                    mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mRecyclerView.setLayoutParams(layoutParams);

                    // Clears the rows while the empty view stays set.
                    mAdapter.setList(new ArrayList<>());
                }
            }
        };

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        requestMap.put("page", page);
        // Page size 50 must match the 50 used for pageCount and the no-more-data check above.
        requestMap.put("rows", 50);

        CustomerService.Companion.queryWeChatMessage(requestMap, httpObserver);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reloads from page 1 as REFRESH, which replaces the whole list.
        page = 1;
        requestType = RequestType.REFRESH;
        queryWeChatMessage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Increments before checking. With pageCount 3 and page 3, page becomes 4 > 3, so the
        // refresh finishes with no request.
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
        ChatMessage chatMessage = (ChatMessage) adapter.getItem(position);

        switch (itemViewType) {
            case 5://图片
            case 32: {
                // Full image URL is the shared WeChat base URL plus the message's file path.
                String url = AppRuntimeContext.WE_CHAT_BASE_URL + chatMessage.getFilePath();
                BigImageDialog.getInstance()
                        .setImageUrl(url)
                        .show();
                break;
            }
        }
    }

    /**
     * Most recent voice player. It is null until the first voice click and set back to null when
     * that player completes.
     */
    private MediaPlayer mediaPlayer1;
    /**
     * Completion listener of the latest player. It captures that row's icon views, so calling it
     * for an older player releases it and resets that row's icon.
     */
    private MediaPlayer.OnCompletionListener voiceCompletion;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        ChatMessage chatMessage = (ChatMessage) adapter.getItem(position);

        switch (itemViewType) {
            case 7://语音
            case 34: {
                Log.d(TAG, "onItemChildClick: " + GsonUtils.toJson(chatMessage));
                try {
                    // Both icons are looked up inside the clicked child view, not the whole row
                    // list.
                    ImageView ivVoice = view.findViewById(R.id.iv_voice);
                    ImageView ivVoicePlaceholder = view.findViewById(R.id.iv_voice_placeholder);

                    AnimationDrawable ivVoiceAnimator = (AnimationDrawable) ivVoice.getBackground();

                    // Each click creates a new player and stores it in mediaPlayer1, which
                    // onDestroy releases. An earlier one still loading or playing ends first, as
                    // at its end.
                    if (null != mediaPlayer1) {
                        voiceCompletion.onCompletion(mediaPlayer1);
                    }
                    mediaPlayer1 = new MediaPlayer();
                    mediaPlayer1.setDataSource(AppRuntimeContext.WE_CHAT_BASE_URL + chatMessage.getFilePath());
                    mediaPlayer1.setLooping(false);
                    // prepareAsync returns at once; playback and the animation start in the
                    // prepared listener below.
                    mediaPlayer1.prepareAsync();
                    mediaPlayer1.setOnPreparedListener(mp -> {
                        mp.start();

                        // Skips restarting frames already running.
                        if (!ivVoiceAnimator.isRunning()) {
                            ivVoicePlaceholder.setVisibility(View.GONE);
                            ivVoice.setVisibility(View.VISIBLE);

                            ivVoiceAnimator.start();
                        }
                    });
                    mediaPlayer1.setOnErrorListener((mp, what, extra) -> {
                        ToastUtils.showMessage("加载出错");
                        mp.release();
                        // Returning false lets MediaPlayer go on to call the completion listener,
                        // which resets mediaPlayer1 and the icon.
                        return false;
                    });
                    // The player is released once playback ends, and the static placeholder is
                    // restored if the animation was running. A released player is no longer one
                    // for onDestroy to stop.
                    mediaPlayer1.setOnCompletionListener(voiceCompletion = mp -> {
                        mp.release();
                        // The identity check keeps an older player's completion from clearing a
                        // newer player stored in the field.
                        if (mp == mediaPlayer1) {
                            mediaPlayer1 = null;
                        }

                        if (ivVoiceAnimator.isRunning()) {
                            ivVoiceAnimator.stop();
                            ivVoicePlaceholder.setVisibility(View.VISIBLE);
                            ivVoice.setVisibility(View.GONE);
                        }
                    });
                } catch (IOException e) {
                    // setDataSource failures are only logged; the user sees no message.
                    e.printStackTrace();
                }
                break;
            }
            case 6://视频
            case 33:{
                Intent intent = new Intent(getContext(), PlayerActivity.class);
                // PlayerActivity receives the full video URL under the "url" extra.
                intent.putExtra("url", AppRuntimeContext.WE_CHAT_BASE_URL + chatMessage.getFilePath());
                startActivity(intent);
                break;
            }
        }
    }
}
