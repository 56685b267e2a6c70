package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.databinding.ActivityBuyLessonCardBinding;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveActivity;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveInfoActivity;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.view.activity.fitness.BuyLessonCardActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectMemberActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UnSignLessonListActivity;
import com.welrolor.lianlian.np.view.activity.fitness.DistributeCoachActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SettingMemberCoachActivity;
import com.welrolor.lianlian.np.view.activity.fitness.BuyPersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.PersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.RenewLessonCardActivity;
import com.welrolor.lianlian.np.view.activity.fitness.RenewPersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.BuyedPersonalLessonForRenewActivity;
import com.welrolor.lianlian.np.view.activity.fitness.MemberInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.GroupLessonInfoActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.GroupLessonMemberListFragment;

import com.welrolor.lianlian.np.view.dialog.MemberInfoBottomDialog;
import com.welrolor.lianlian.np.view.dialog.MemberSearchDialog;
import com.welrolor.lianlian.np.view.dialog.RejectReasonInputDialog;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminHomePageFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.ApproveListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberCardLessonFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberRecordHistoryFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.member.MemberFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.member.MemberSubWeChatFragment;
import com.welrolor.stubserver.Data;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.view.activity.PlayerActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectCustomerPoolActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectCoachAndMemShipActivity;
import com.dueeeke.videoplayer.player.VideoView;
import android.net.Uri;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fitness jobs against the stand-in: the role home page, the member list, selling a
 * card and approving the sale.
 */
public class FitnessJobTest extends AppTestBase {

    /** Lays a list out so its rows exist as views. */
    private static RecyclerView rows(View root, int count) {
        return laidOutRows(find(root, RecyclerView.class), count);
    }

    /** The submitter opens the refused sale from the decided tab and sends it again: its approval is pending once more. */
    private static void resubmit(ApproveActivity approvals, String member, JsonObject audit) {
        ApproveInfoActivity again = decided(approvals, member);
        waitFor(() -> again.findViewById(R.id.tv_pass) != null);
        click(again, R.id.tv_pass);
        waitFor(() -> "0".equals(Data.text(audit, "auditStatus")));
    }

    /** The member's approval from the decided tab. */
    private static ApproveInfoActivity decided(ApproveActivity approvals, String member) {
        tap(approvals.getWindow().getDecorView(), "已审批");
        ApproveListFragment decided = null;
        for (Fragment f : approvals.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApproveListFragment && f.getView() != null) decided = (ApproveListFragment) f;
        }
        tap(rows(decided.getView(), 1), member);
        return next(approvals, ApproveInfoActivity.class);
    }

    /** The renewal's approval detail reads what was entered, each value beside its caption. */
    private static void readsRenewal(ApproveInfoActivity info) {
        View detail = info.getWindow().getDecorView();
        for (String row : new String[]{"购买天数 30 天", "购买次数 10 次", "实收金额 300 元",
                "续费日期 " + java.time.LocalDate.now(), "销售人 周静", "支付方式 微信支付"}) {
            String caption = row.split(" ")[0];
            sees(detail, caption);
            assertEquals(row, caption + " " + read(((android.view.ViewGroup) shownWithText(detail, caption).getParent()).getChildAt(1)));
        }
    }

    /** The member's bought cards page (its tab) shows the card. */
    private static void cardsPage(MemberInfoActivity info, String cardName) {
        tap(info.getWindow().getDecorView(), "已购卡课");
        View card = tap(rows(shown(info, MemberCardLessonFragment.class).getView(), 2), cardName);
        while (card.findViewById(R.id.tv_card_status) == null) card = (View) card.getParent();
        assertEquals("已开卡", read(card, R.id.tv_card_status));
    }

    /** The member detail rebuilt by the system (a rotation) on its bought cards tab still lists the member's card. */
    @Test
    public void boughtCardsListedAfterMemberDetailIsRecreated() {
        ActivityController<MemberInfoActivity> info = heJunsDetail();
        cardsPage(info.get(), "入场月卡");
        cardsPage(info.recreate().get(), "入场月卡");
    }

    /** 何军's detail, opened from the member tab. */
    private ActivityController<MemberInfoActivity> heJunsDetail() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tabBar(main).getChildAt(1));
        tap(rows(tab(main, 1).getView(), 1), "何军");
        return opened(main, MemberInfoActivity.class);
    }

    /** The member's WeChat messages (历史记录 → 微信) in the detail. */
    private static RecyclerView chat(MemberInfoActivity info) {
        tap(info.getWindow().getDecorView(), "历史记录");
        MemberRecordHistoryFragment records = shown(info, MemberRecordHistoryFragment.class);
        settle();
        tap(records.getView(), "微信");
        return rows(page(records, MemberSubWeChatFragment.class).getView(), 3);
    }

    /** What the user reads in the row's views, in order, one space apart. */
    private static String parts(View row, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() == 0 ? "" : " ").append(read(row, id));
        return out.toString();
    }

    /** Picks a payment-proof image through the image picker (its stand-in hands back the file). */
    private static void pickProof(Activity form) throws Exception {
        File proof = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, R.id.ll_select_pic);
        Intent open = shadowOf(form).getNextStartedActivity();
        com.lcw.library.imagepicker.activity.ImagePickerActivity picker =
                Robolectric.buildActivity(com.lcw.library.imagepicker.activity.ImagePickerActivity.class, open).setup().get();
        // the device's file chooser: the user picks the image
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        waitFor(picker::isFinishing);
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the choice of a choice row (SelectDialogView2) in the dialog it opens. */
    private static void choose(androidx.fragment.app.FragmentActivity form, View row, String choice) {
        // the row's choices come with a reply: a tap before it only says there is nothing to choose
        waitFor(() -> ((com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView<?>) row).getDataList() != null
                && !((com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView<?>) row).getDataList().isEmpty());
        tap(row, R.id.ll_item);
        View[] dialog = new View[1];
        waitFor(() -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.welrolor.lianlian.np.view.dialog.SelectDialog && f.getView() != null
                        && viewWithText(f.getView(), choice) != null) dialog[0] = f.getView();
            }
            return dialog[0] != null;
        });
        tap(dialog[0], choice);
        waitFor(() -> !dialog[0].isShown()); // a single choice closes on the pick
        assertEquals(choice, read(row, R.id.tv_value));
    }

    /** The admin's member tab, scope "我下级的": the member's row opens the member's detail. */
    private static MemberInfoActivity juniorMember(MainActivity main, String name) {
        tap(rows(juniorMembers(main), 2), name);
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        sees(info.getWindow().getDecorView(), name);
        return info;
    }

    /** 周静's sale of a year card to 马超, waiting for approval (status 0) or decided (1 passed, 2 refused). */
    private static JsonObject yearCardAudit(Data data, String status) {
        JsonObject audit = new JsonObject();
        for (String[] kv : new String[][]{{"auditId", "1"}, {"cid", "1001"}, {"productId", "9"}, {"productType", "2"},
                {"productName", "年卡"}, {"customerId", "30004"}, {"customerName", "马超"}, {"submitId", "10010"},
                {"submitName", "周静"}, {"auditStatus", status}, {"amount", "3600"}, {"payAmount", "3600"}, {"payWay", "1"},
                {"validDays", "365"}, {"count", "0"}, {"handleCardDays", "2026-12-01"}, {"salesUserId", "10010"},
                {"salesUserName", "周静"}, {"effectiveWay", "1"}, {"cardCategory", "1"}, {"submitTime", "2026-12-01 10:00:00"}}) {
            audit.addProperty(kv[0], kv[1]);
        }
        data.insert("audits", audit);
        return audit;
    }

    /** The approvals, opened from the home tab's 审批 entry. */
    private static ApproveActivity approvals(MainActivity main) {
        tap(tabBar(main).getChildAt(0));
        tap(tab(main, 0).getView(), R.id.ll_approve);
        return next(main, ApproveActivity.class);
    }

    /** The admin's member tab, switched to the scope "我下级的". */
    private static View juniorMembers(MainActivity main) {
        tap(tabBar(main).getChildAt(1));
        View page = tab(main, 1).getView();
        rows(page, 1);
        settle();
        tap(page, R.id.ll_switch);
        tap(page, "我下级的");
        return page;
    }

    /** Lets the screen finish what its replies started (a tab strip rebuilt, a list filled) before the next tap. */
    private static void settle() {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }


    /** One of the member's "more" actions, opening its screen. */
    private static <T extends Activity> T more(MemberInfoActivity info, String action, Class<T> screen) {
        click(info, R.id.ll_more);
        tap(shown(info, MemberInfoBottomDialog.class).getView(), action);
        return next(info, screen);
    }

    /** The admin's home page shows greeting, store and the unsigned counters, computed by the stand-in. */
    @Test
    public void adminHomePageShowsFiguresOfTheStore() {
        server.getData().find("members", "customerId", "30003").addProperty("lastSignTime",
                java.time.LocalDate.now().minusDays(10) + " 18:00:00");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        View root = tab(main, 0).getView();
        waitFor(() -> "中心店 · 周店长".equals(read(root, R.id.tv_title)));
        // Card members of store 2001 not signed in for 7 / 30 days: 孙丽 (2026-11-01) both, 何军 (10 days ago) 7 only.
        sees(root.findViewById(R.id.ll_unsign_7), "2");
        sees(root.findViewById(R.id.ll_unsign_30), "1");
        sees(root, "7天未签到");
        // The turnover pie's period: today's first, 本月 from its switch.
        View pie = root.findViewById(R.id.pie_chart);
        assertEquals("今日", read(pie, R.id.tv_time));
        tap(pie, R.id.ll_select_by_time);
        tap(main.getWindow().getDecorView(), "本月");
        assertEquals("本月", read(pie, R.id.tv_time));
    }

    /**
     * A card sold from the home page's button (member from the member picker, card and payment
     * from their dialogs, proof from the image picker) waits in the approvals list; the admin approves it and it
     * is an open card of the member.
     */
    @Test
    public void soldCardIsApprovedAndOpensForTheMember() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        View home = tab(main, 0).getView();
        tap(home, R.id.ll_buy_vip_card);
        BuyLessonCardActivity form = next(main, BuyLessonCardActivity.class);
        ActivityBuyLessonCardBinding b = form.binding;
        tap(b.layout.savMember, R.id.ll_item);
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, pick).setup().get();
        RecyclerView members = find(picker.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0);
        tap(laidOutRows(members, members.getAdapter().getItemCount()), "刘洋");
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("刘洋", read(b.layout.savMember, R.id.tv_value));

        // Nothing picked yet: refused before anything is sent.
        click(form, R.id.tv_submit);
        assertEquals("请选择课程卡", lastToast());
        choose(form, b.layout.sdvCardType, "次卡20次");
        choose(form, b.layout.sdvPaymentType, "微信支付");
        click(form, R.id.tv_submit);
        assertEquals("请选择支付凭证", lastToast());
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject sale = server.getData().find("cardSales", "customerId", "30001");
        assertEquals("次卡20次", Data.text(sale, "cardName"));
        assertEquals("20", Data.text(sale, "count"));
        assertEquals("1200", Data.text(sale, "amount"));
        assertEquals("4", Data.text(sale, "cardStatus"));

        // The admin's approvals: pending tab lists the sale; its detail passes it.
        tap(home, R.id.ll_approve);
        ApproveActivity approvals = next(main, ApproveActivity.class);
        tap(rows(shown(approvals, ApproveListFragment.class).getView(), 1).getChildAt(0));
        ApproveInfoActivity info = next(approvals, ApproveInfoActivity.class);
        sees(info.getWindow().getDecorView(), "微信支付");
        waitFor(() -> info.findViewById(R.id.tv_pass) != null);
        click(info, R.id.tv_pass);
        waitFor(() -> "1".equals(Data.text(sale, "cardStatus")));
        assertEquals("1", Data.text(server.getData().find("audits", "productId", Data.text(sale, "cardSoldId")), "auditStatus"));
        // Back on the home page, a drag reads today's turnover again: the approved sale is in it.
        pull(home.findViewById(R.id.refreshLayout));
        waitFor(() -> "1200.00".equals(read(home.findViewById(R.id.pie_chart), R.id.tv_card)));

        // The member's bought cards now hold the card.
        cardsPage(juniorMember(main, "刘洋"), "次卡20次");
    }

    /**
     * The member tab lists the admin's own members of the store; a row opens the member with the
     * WeChat history (a video plays) and the cards bought; "more" sells a card, changes the consultant, pools, deletes.
     */
    @Test
    public void memberTabListsOwnMembersAndOpensTheirDetail() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tabBar(main).getChildAt(1));
        View page = tab(main, 1).getView();
        // Scope "mine" first; the scope switch offers the staff's members and the undistributed ones.
        sees(rows(page, 1), "何军");
        settle();
        tap(page, R.id.ll_switch);
        tap(page, "我下级的");
        RecyclerView junior = rows(page, 2);
        sees(junior, "刘洋");
        sees(junior, "孙丽");
        tap(page, R.id.ll_switch);
        // the scope is offered once the app has the count of undistributed members
        tap(page, "未分配");
        sees(rows(page, 1), "马超");
        tap(page, R.id.ll_switch);
        tap(page, "我的");
        waitFor(() -> viewWithText(rows(page, 1), "何军") != null);
        tap(rows(page, 1).getChildAt(0));
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        View detail = info.getWindow().getDecorView();
        sees(detail, "何军");
        // The record page's WeChat tab: the member's chat history.
        tap(detail, "历史记录");
        MemberRecordHistoryFragment records = shown(info, MemberRecordHistoryFragment.class);
        settle();
        tap(records.getView(), "微信");
        RecyclerView chat = rows(page(records, MemberSubWeChatFragment.class).getView(), 3);
        sees(chat, "好的，谢谢");
        // The video message (newest, at the bottom) plays its file in the video player.
        chat.scrollToPosition(0);
        View[] videoRow = new View[1];
        waitFor(() -> chat.findViewHolderForAdapterPosition(0) != null
                && (videoRow[0] = chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_video)).isShown());
        tap(videoRow[0]);
        Intent play = shadowOf(info).getNextStartedActivity();
        String url = play.getStringExtra("url");
        assertTrue(url, url.endsWith("/wechat/rec-5001.wav"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        VideoView<?> video = find(player.getWindow().getDecorView(), VideoView.class);
        waitFor(video::isPlaying);
        player.finish();
        cardsPage(info, "入场月卡");

        // "more" offers the member's actions; buying a card opens the sale form for this member.
        BuyLessonCardActivity buy = more(info, "购买课程卡", BuyLessonCardActivity.class);
        assertEquals("何军", read(buy.binding.layout.savMember, R.id.tv_value));
        buy.finish();

        // A new membership consultant from the picker of consultants (type 102); the member is then 陈晨's.
        click(info, R.id.ll_more);
        tap(shown(info, MemberInfoBottomDialog.class).getView(), "分配跟进会籍 ");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(102, pick.intent.getIntExtra("type", 0));
        SelectCoachAndMemShipActivity picker = Robolectric.buildActivity(SelectCoachAndMemShipActivity.class, pick.intent).setup().get();
        tap(rows(picker.getWindow().getDecorView(), 4), "陈晨");
        tap(shown(picker, IDialog.class).getView(), R.id.tv_confirm);
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JsonObject row = server.getData().find("members", "customerId", "30003");
        waitFor(() -> "10011".equals(Data.text(row, "ownerId")));
        tap(shown(info, MemberInfoBottomDialog.class).getView(), R.id.ll_close);
        tap(page, R.id.ll_switch);
        tap(page, "我下级的");
        tap(rows(page, 3), "何军");
        MemberInfoActivity again = next(main, MemberInfoActivity.class);
        sees(again.getWindow().getDecorView(), "陈晨");

        // To a pool, then deleted.
        SelectCustomerPoolActivity pools = more(again, "转至客户池", SelectCustomerPoolActivity.class);
        tap(rows(pools.getWindow().getDecorView(), 2).getChildAt(1));
        tap(shown(pools, IDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> "沉睡客户池".equals(Data.text(row, "poolName")));
        pools.finish();
        click(again, R.id.ll_more);
        MemberInfoBottomDialog sheet = shown(again, MemberInfoBottomDialog.class);
        // the 更多 sheet stands at the bottom, as high as its tiles, over the dimmed detail (not a whole white page)
        assertEquals(android.view.Gravity.BOTTOM, sheet.getDialog().getWindow().getAttributes().gravity);
        assertTrue(sheet.getView().getHeight() < again.getWindow().getDecorView().getHeight() * 3 / 4);
        tap(sheet.getView(), "删除客户");
        tap(shown(again, IDialog.class).getView(), R.id.tv_confirm);
        // the user waits for the sheet to close once the delete's reply is in (the list's reload may toast after it)
        waitFor(() -> !sheet.isAdded());
        assertEquals(null, server.getData().find("members", "customerId", "30003"));
    }

    /** A voice message of the member's WeChat history plays to its end; the user then leaves the member. */
    @Test
    public void voiceMessageThatPlayedToItsEndLetsTheMemberClose() {
        server.getData().find("chatContents", "filePath", "rec-5001.wav").addProperty("materialType", "voice");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] voice = new ShadowMediaPlayer[1];
        // the player refuses calls once released, as a device's does
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            voice[0] = shadow;
        });
        ActivityController<MemberInfoActivity> info = heJunsDetail();
        RecyclerView chat = chat(info.get());
        chat.scrollToPosition(0);
        View[] bubble = new View[1];
        waitFor(() -> chat.findViewHolderForAdapterPosition(0) != null
                && (bubble[0] = chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_voice)).isShown());
        tap(bubble[0]);
        waitFor(() -> voice[0] != null && voice[0].getState() == ShadowMediaPlayer.State.END);
        info.pause().stop().destroy();
    }

    /** A second voice message tapped while the first still plays: the first stops. */
    @Test
    public void secondVoiceMessageStopsTheFirst() {
        for (JsonObject message : server.getData().table("chatContents")) message.addProperty("materialType", "voice");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<ShadowMediaPlayer> voices = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            voices.add(shadow);
        });
        ActivityController<MemberInfoActivity> info = heJunsDetail();
        RecyclerView chat = chat(info.get());
        tap(row(chat, 0).findViewById(R.id.ll_voice));
        waitFor(() -> voices.size() == 1 && voices.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        tap(row(chat, 1).findViewById(R.id.ll_voice));
        waitFor(() -> voices.size() == 2 && voices.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.END, voices.get(0).getState());
        info.pause().stop().destroy();
    }

    /**
     * Rules: a reject needs a reason; the refused sale goes back to its submitter, who sends it
     * again for approval.
     */
    @Test
    public void rejectNeedsAReasonAndTheSubmitterResubmits() {
        Data data = server.getData();
        JsonObject sale = new JsonObject();
        sale.addProperty("cardSoldId", 9);
        sale.addProperty("cid", "1001");
        sale.addProperty("customerId", "30004");
        sale.addProperty("cardName", "年卡");
        sale.addProperty("cardStatus", 4);
        data.insert("cardSales", sale);
        JsonObject audit = yearCardAudit(data, "0");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tab(main, 0).getView(), R.id.ll_approve);
        ApproveActivity approvals = next(main, ApproveActivity.class);
        tap(rows(shown(approvals, ApproveListFragment.class).getView(), 1), "马超");
        ApproveInfoActivity info = next(approvals, ApproveInfoActivity.class);
        waitFor(() -> info.findViewById(R.id.tv_reject) != null);
        click(info, R.id.tv_reject);
        RejectReasonInputDialog dialog = shown(info, RejectReasonInputDialog.class);
        tap(dialog.getView(), R.id.tv_confirm);
        assertEquals("请输入驳回原因", lastToast());
        type(dialog.getView().findViewById(R.id.et_reason), "凭证不清晰");
        tap(dialog.getView(), R.id.tv_confirm);
        waitFor(() -> "2".equals(Data.text(audit, "auditStatus")));
        assertEquals("凭证不清晰", Data.text(audit, "auditDesc"));
        assertEquals("0", Data.text(sale, "cardStatus"));

        // The submitter opens the refused sale from the decided tab and submits it unchanged.
        resubmit(approvals, "马超", audit);
        assertEquals("4", Data.text(sale, "cardStatus"));
    }

    /** The approvals screen rebuilt by the system (a rotation): its decided tab still lists the decided sales. */
    @Test
    public void decidedTabKeepsItsListWhenTheApprovalsAreRebuilt() {
        yearCardAudit(server.getData(), "1");
        // No company notice: a late token check would open it over the approvals being rebuilt.
        server.getData().company("1001").remove("notice");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tab(main, 0).getView(), R.id.ll_approve);
        ActivityController<ApproveActivity> approvals = opened(main, ApproveActivity.class);
        shown(approvals.get(), ApproveListFragment.class);
        sees(decided(approvals.recreate().get(), "马超").getWindow().getDecorView(), "年卡");
    }

    /**
     * The member's "buy lessons", "buy" on a lesson, the form sent with its proof: a lesson sale waits for
     * approval, its detail shows the expiry and type; refused, the submitter sends it again.
     */
    @Test
    public void personalLessonsAreSoldToTheMember() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        PersonalLessonActivity lessons = more(juniorMember(main, "刘洋"), "购买私教课", PersonalLessonActivity.class);
        RecyclerView list = rows(lessons.getWindow().getDecorView(), 2);
        sees(list.getChildAt(0), "私教减脂课");
        sees(list.getChildAt(1), "1V2");
        tap(list.getChildAt(1), R.id.tv_buy);
        BuyPersonalLessonActivity form = next(lessons, BuyPersonalLessonActivity.class);
        choose(form, form.findViewById(R.id.sdv_effective_way), "立即生效");
        choose(form, form.binding.layout.sdvPayment, "微信支付");
        click(form, R.id.tv_submit);
        assertEquals("请选择支付凭证", lastToast());
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject sale = server.getData().find("courseSales", "customerId", "30001");
        assertEquals("双人普拉提", Data.text(sale, "courseName"));
        assertEquals("0", Data.text(sale, "status"));
        assertEquals("20000", Data.text(sale, "payAmount"));
        JsonObject audit = server.getData().find("audits", "productId", Data.text(sale, "courseSoldId"));
        assertEquals("1", Data.text(audit, "productType"));
        String expiry = Data.text(audit, "effectEnd");
        assertTrue(expiry.startsWith("20"));

        // The approval detail: expiry and lesson type; refused with a reason.
        form.finish();
        lessons.finish();
        ApproveActivity approvals = approvals(main);
        tap(rows(shown(approvals, ApproveListFragment.class).getView(), 1).getChildAt(0));
        ApproveInfoActivity info = next(approvals, ApproveInfoActivity.class);
        sees(info.getWindow().getDecorView(), expiry);
        sees(info.getWindow().getDecorView(), "1V2");
        waitFor(() -> info.findViewById(R.id.tv_reject) != null);
        click(info, R.id.tv_reject);
        RejectReasonInputDialog dialog = shown(info, RejectReasonInputDialog.class);
        type(dialog.getView().findViewById(R.id.et_reason), "金额有误");
        tap(dialog.getView(), R.id.tv_confirm);
        waitFor(() -> "2".equals(Data.text(audit, "auditStatus")));
        assertEquals("3", Data.text(sale, "status"));

        // The submitter sends it again from the decided tab: pending, amounts kept in fen, no coach.
        resubmit(approvals, "刘洋", audit);
        assertEquals("0", Data.text(sale, "status"));
        assertEquals("20000", Data.text(sale, "payAmount"));
        assertEquals("", Data.text(sale, "coachId"));
    }

    /** 周静's refused sale of 私教减脂课 (sales type 1 or 2) to 马超: sold 2026-12-01, its 90 days end 2027-02-28. */
    private static JsonObject refusedLessonAudit(Data data, String salesType) {
        JsonObject audit = new JsonObject();
        for (String[] kv : new String[][]{{"auditId", "1"}, {"cid", "1001"}, {"productId", "1"}, {"productType", "1"},
                {"productName", "私教减脂课"}, {"customerId", "30004"}, {"customerName", "马超"}, {"submitId", "10010"},
                {"submitName", "周静"}, {"auditStatus", "2"}, {"salesType", salesType}, {"courseGroupMax", "1"},
                {"sectionCount", "10"}, {"sectionAmount", "300"}, {"payAmount", "3000"}, {"payWay", "MINIPAY"},
                {"payWayStr", "微信支付"}, {"soldTime", "2026-12-01"}, {"effectEnd", "2027-02-28"}, {"salesUserId", "10010"},
                {"salesUserName", "周静"}, {"effectiveWay", "1"}, {"submitTime", "2026-12-01 10:00:00"}}) {
            audit.addProperty(kv[0], kv[1]);
        }
        data.insert("audits", audit);
        return audit;
    }

    /** The submitter moves the refused lesson sale's date one day on and sends it again: what its expiry then reads. */
    private String expiryAfterTheSaleDateMoves(String salesType) {
        JsonObject audit = refusedLessonAudit(server.getData(), salesType);
        ApproveInfoActivity info = decided(approvals(signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member")), "马超");
        waitFor(() -> info.findViewById(R.id.dtpv_sale_date) != null);
        tap(info.findViewById(R.id.dtpv_sale_date), R.id.ll_item);
        turn(wheel(info, 2), 1);
        tap(info.getWindow().getDecorView(), "确定");
        assertEquals("2026-12-02", read(info.findViewById(R.id.dtpv_sale_date), R.id.tv_value));
        String expiry = read(info.findViewById(R.id.dtpv_validity), R.id.tv_value);
        click(info, R.id.tv_pass);
        waitFor(() -> "0".equals(Data.text(audit, "auditStatus")));
        assertEquals(expiry, Data.text(audit, "effectEnd"));
        return expiry;
    }

    /** Rule: a refused lesson sale sold one day later keeps its 90 days, so it ends one day later. */
    @Test
    public void refusedLessonSoldADayLaterEndsADayLater() {
        assertEquals("2027-03-01", expiryAfterTheSaleDateMoves("1"));
    }

    /** The same for a sale of sales type 2 (no count), whose days are its effective days. */
    @Test
    public void refusedLessonOfSalesType2SoldADayLaterEndsADayLater() {
        assertEquals("2027-03-01", expiryAfterTheSaleDateMoves("2"));
    }

    /** Rule: the refused sale of 10 lessons in 90 days, made 12: it costs 12 × 300 and lasts 12 × 9 days. */
    @Test
    public void refusedLessonOfMoreLessonsCostsAndLastsInProportion() {
        JsonObject audit = refusedLessonAudit(server.getData(), "1");
        ApproveInfoActivity info = decided(approvals(signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member")), "马超");
        waitFor(() -> info.findViewById(R.id.nsv_count) != null);
        type(info.findViewById(R.id.nsv_count).findViewById(R.id.et_value), "12");
        assertEquals("3600.0", read(info.findViewById(R.id.et_actual_price), R.id.et_value));
        assertEquals("2027-03-18", read(info.findViewById(R.id.dtpv_validity), R.id.tv_value));
        click(info, R.id.tv_pass);
        waitFor(() -> "0".equals(Data.text(audit, "auditStatus")));
        assertEquals("12", Data.text(audit, "sectionCount"));
        assertEquals("3600.0", Data.text(audit, "payAmount"));
        assertEquals("2027-03-18", Data.text(audit, "effectEnd"));
    }

    /**
     * Renewing a bought card: the member's open cards to pick from; the renewal waits for approval, then extends
     * the card, and her booking of today's 动感单车 reads the uses it now holds.
     */
    @Test
    public void cardRenewalExtendsTheCardOnceApproved() throws Exception {
        // her card counts uses (category 2), as does her booking of 动感单车; the lessons are today's
        server.getData().find("cardSales", "cardSoldId", "1").addProperty("cardCategory", "2");
        server.getData().find("bookings", "id", "1").addProperty("cardCategory", "2");
        for (JsonObject c : server.getData().table("courseSchedules")) c.addProperty("date", java.time.LocalDate.now().toString());
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member", "admin_subscribe_schedule");
        RenewLessonCardActivity form = more(juniorMember(main, "孙丽"), "续卡", RenewLessonCardActivity.class);
        choose(form, form.binding.layout.sdvCardType, "年卡");
        type(form.binding.layout.etDay.findViewById(R.id.et_value), "30");
        type(form.binding.layout.etTime.findViewById(R.id.et_value), "10");
        type(form.binding.layout.etCardMoney.findViewById(R.id.et_value), "300");
        choose(form, form.binding.layout.sdvPaymentType, "微信支付");
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "续卡成功".equals(lastToast()));
        JsonObject audit = server.getData().find("audits", "productType", "3");
        assertEquals("30", Data.text(audit, "delayDays"));

        form.finish();
        ApproveActivity approvals = approvals(main);
        tap(rows(shown(approvals, ApproveListFragment.class).getView(), 1).getChildAt(0));
        ApproveInfoActivity info = next(approvals, ApproveInfoActivity.class);
        readsRenewal(info);
        waitFor(() -> info.findViewById(R.id.tv_pass) != null);
        click(info, R.id.tv_pass);
        waitFor(() -> "2027-12-20".equals(Data.text(server.getData().find("cardSales", "cardSoldId", "1"), "effectEnd")));
        readsRenewal(decided(approvals, "孙丽"));
        tap(tabBar(main).getChildAt(2));
        FitnessScheduleJobTest.tapLesson(rows(tab(main, 2).getView(), 1), "动感单车");
        GroupLessonInfoActivity lesson = next(main, GroupLessonInfoActivity.class);
        sees(rows(shown(lesson, GroupLessonMemberListFragment.class).getView(), 1), "当前剩余10次");
    }

    /** Renewing bought lessons: the picker lists the member's open lessons; the renewal waits for approval. */
    @Test
    public void boughtLessonsAreRenewed() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        RenewPersonalLessonActivity form = more(juniorMember(main, "孙丽"), "续课", RenewPersonalLessonActivity.class);
        tap(form.binding.layout.savLesson, R.id.ll_item);
        Intent pick = shadowOf(form).getNextStartedActivity();
        BuyedPersonalLessonForRenewActivity picker = Robolectric.buildActivity(BuyedPersonalLessonForRenewActivity.class, pick).setup().get();
        RecyclerView bought = rows(picker.getWindow().getDecorView(), 1);
        sees(bought, "实收：3000.00元");
        tap(bought.getChildAt(0));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("2027-02-18", read(form.binding.layout.svExpiredTo, R.id.tv_value));
        type(form.binding.layout.etCount.findViewById(R.id.et_value), "5");
        // The validity from the date picker: its year wheel one year on.
        tap(form.binding.layout.dtpvValidity, R.id.ll_item);
        turn(wheel(form, 0), 1);
        tap(form.getWindow().getDecorView(), "确定");
        String validity = read(form.binding.layout.dtpvValidity, R.id.tv_value);
        assertEquals(java.time.LocalDate.now().plusYears(1).toString(), validity);
        choose(form, form.binding.layout.sdvPayment, "微信支付");
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject audit = server.getData().find("audits", "productType", "4");
        assertEquals("5", Data.text(audit, "sectionCount"));
        assertEquals("1500.0", Data.text(audit, "payAmount"));
        assertEquals(validity, Data.text(audit, "effectEnd"));
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && found[0] == null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The member's coaches (王强 the main coach, no longer so from his row's menu); the picker assigns another coach. */
    @Test
    public void coachIsAssignedToTheMember() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        DistributeCoachActivity coaches = more(juniorMember(main, "孙丽"), "分配跟进教练", DistributeCoachActivity.class);
        RecyclerView list = rows(coaches.getWindow().getDecorView(), 1);
        sees(list, "王强");
        seen(list.getChildAt(0).findViewById(R.id.tv_main_coach));
        tap(list.getChildAt(0), R.id.ll_menu);
        tap(coaches.getWindow().getDecorView(), "取消主教练");
        JsonObject wang = Data.array(server.getData().find("members", "customerId", "30002"), "coachList").get(0).getAsJsonObject();
        waitFor(() -> "1".equals(Data.text(wang, "type")));
        click(coaches, R.id.ll_search);
        SettingMemberCoachActivity picker = next(coaches, SettingMemberCoachActivity.class);
        tap(rows(picker.getWindow().getDecorView(), 2), "吴刚");
        click(picker, R.id.tv_distribute_coach);
        tap(shown(picker, IDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> Data.array(server.getData().find("members", "customerId", "30002"), "coachList").size() == 2);
        JsonObject added = Data.array(server.getData().find("members", "customerId", "30002"), "coachList").get(1).getAsJsonObject();
        assertEquals("吴刚", Data.text(added, "coachName"));
        assertEquals("1", Data.text(added, "type"));
    }

    /** The coach's home page ranks staff by today's sales and coaches by lessons taught. */
    @Test
    public void coachHomePageRanksStaff() {
        String today = java.time.LocalDate.now().toString();
        server.getData().find("cardSales", "cardSoldId", "1").addProperty("handleCardDays", today);
        server.getData().find("cardSales", "cardSoldId", "2").addProperty("handleCardDays", today);
        MainActivity main = signInWithCachedTabs("13800000012", "coa12345", "coach_homepage", "member");
        View home = tab(main, 0).getView();
        sees(home, "陈晨");
        sees(home, "周静");
        sees(home, "3600");
        // The teaching ranking, the second tab of the ranking: 王强 taught 4 of 孙丽's lessons.
        tap(home, "教练上课排名");
        sees(home, "王强");
        View wang = viewWithText(home, "王强");
        while (wang.findViewById(R.id.tv_performance1) == null) wang = (View) wang.getParent();
        // 总课时 is the lessons taught: 私教课 4 and 团课 0
        assertEquals("4 4 0", parts(wang, R.id.tv_total, R.id.tv_performance1, R.id.tv_performance2));
    }

    /**
     * The admin's 7-day unsigned counter opens the department tree; a staff row hands the search to the
     * member list and closes; the member tab then lists that staff member's unsigned members.
     */
    @Test
    public void unsignedCounterOpensTheDepartmentTree() {
        server.getData().find("members", "customerId", "30003").addProperty("lastSignTime", java.time.LocalDate.now() + " 08:00:00");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tab(main, 0).getView(), R.id.ll_unsign_7);
        UnSignLessonListActivity tree = next(main, UnSignLessonListActivity.class);
        View root = tree.getWindow().getDecorView();
        sees(root, "会籍部（1人未签）");
        sees(root, "中心店（1人未签）");
        tap(root, "陈晨");
        waitFor(tree::isFinishing);
        tap(tabBar(main).getChildAt(1));
        View page = tab(main, 1).getView();
        sees(rows(page, 1), "孙丽");
        // The search holds the staff name as 员工归属: cleared, switched to the member's name, 孙 finds 孙丽.
        tap(page, R.id.ll_clear_search_content);
        assertEquals("", read(page, R.id.et_search));
        settle();
        tap(page, R.id.ll_switch_search_type);
        tap(page, "会员姓名");
        assertEquals("会员姓名", read(page, R.id.tv_input_type));
        type(page.findViewById(R.id.et_search), "孙");
        sees(rows(page, 1), "孙丽");
    }

    /** 已购卡课: 孙丽's card and lesson each show name, status, what is left (the card's days from today to its end), expiry, store and sales person. */
    @Test
    public void boughtCardAndLessonShowTheirParts() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        MemberInfoActivity info = juniorMember(main, "孙丽");
        tap(info.getWindow().getDecorView(), "已购卡课");
        RecyclerView list = rows(shown(info, MemberCardLessonFragment.class).getView(), 4);
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.of(2027, 11, 20));
        assertEquals("年卡 已开卡 剩余 " + days + " 天 2027-11-20 示例健身·中心店 陈晨", parts(row(list, 1), R.id.tv_name, R.id.tv_card_status,
                R.id.tv_surplus_type, R.id.tv_validity_day, R.id.tv_unit, R.id.tv_validity_time, R.id.tv_store, R.id.tv_sales));
        assertEquals("私教减脂课 正常 剩余 6 次 2027-02-18 示例健身·中心店 陈晨", parts(row(list, 3), R.id.tv_name, R.id.tv_status,
                R.id.tv_surplus_type, R.id.tv_validity_day, R.id.tv_unit, R.id.tv_validity_time, R.id.tv_store, R.id.tv_sales));
    }

    /** The star on the member's detail collects her; the member tab's 收藏 filter then lists only her. */
    @Test
    public void collectedMemberIsListedUnderTheCollectedFilter() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        MemberInfoActivity info = juniorMember(main, "孙丽");
        tap(info.binding.titleBar.getRightImageButton());
        waitFor(() -> "收藏成功".equals(lastToast()));
        info.finish();
        View page = tab(main, 1).getView();
        tap(page, "收藏·1");
        sees(rows(page, 1), "孙丽");
    }

    /** The member tab's create button opens the member form; the member is saved with name, phone and goal. */
    @Test
    public void memberIsCreatedFromTheMemberTab() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tabBar(main).getChildAt(1));
        View page = tab(main, 1).getView();
        rows(page, 1);
        tap(page, R.id.ll_create);
        com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity create =
                next(main, com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity.class);
        View form = create.binding.getRoot();
        sees(form, "创建会员");
        waitFor(() -> viewWithText(form, "健身目标") != null);
        for (String[] field : new String[][]{{"姓名", "赵敏"}, {"常用电话", "13700000009"}, {"健身目标", "增肌"}}) {
            sees(form, field[0]);
            View row = viewWithText(form, field[0]);
            while (row.findViewById(R.id.et_value) == null) row = (View) row.getParent();
            type(row.findViewById(R.id.et_value), field[1]);
        }
        tap(create.binding.titleBar.getRightButton().findViewById(R.id.tv_right));
        waitFor(() -> "保存成功".equals(lastToast()));
        JsonObject made = server.getData().find("members", "phone", "13700000009");
        assertEquals("赵敏 10010 增肌", Data.text(made, "name") + " " + Data.text(made, "ownerId") + " " + Data.text(made, "extend2"));
        // back on the member tab, a drag lists the new member
        create.finish();
        pull(rows(page, 1));
        sees(row(rows(page, 2), 0), "赵敏");
    }

    /** The member's coach row names the main coach; a follow-up written on the member is listed in the record history. */
    @Test
    public void followupIsWrittenOnTheMemberAndListed() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        MemberInfoActivity info = juniorMember(main, "孙丽");
        sees(info.getWindow().getDecorView(), "王强");
        click(info, R.id.ll_create_followup);
        com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity write =
                next(info, com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity.class);
        type(find(write.getWindow().getDecorView(), android.widget.EditText.class), "约周六上私教课");
        tap(write.getWindow().getDecorView(), "保存");
        waitFor(() -> "操作成功".equals(lastToast()));
        assertEquals("4", Data.text(server.getData().find("followups", "customerId", "30002"), "followType"));
        tap(info.getWindow().getDecorView(), "历史记录");
        // The note ends in its edit icon (an image in a trailing space).
        RecyclerView notes = rows(shown(info, MemberRecordHistoryFragment.class).getView(), 1);
        assertEquals("约周六上私教课", read(notes.getChildAt(0), R.id.tv_followup).trim());
    }

    /** Membership consultant: own members per stage on the home page; her talk target, 1 of 3 new members today. */
    @Test
    public void membershipHomePageShowsOwnMemberFigures() {
        server.getData().find("members", "customerId", "30001").addProperty("transferTime", java.time.LocalDate.now() + " 09:00:00");
        MainActivity main = signInWithCachedTabs("13800000011", "mem12345", "membership_homepage", "member");
        View home = tab(main, 0).getView();
        sees(home, "会籍部 · 陈晨");
        sees(home, "有意向");
        sees(home, "已成交");
        sees(home, "今日拓客");
        assertEquals("1 3", parts((View) shownWithText(home, "今日拓客").getParent(), R.id.tv_actual, R.id.tv_target));
    }

    /** 更多筛选 (the member list's 筛选): a stage picked in the filter dialog (阶段, offered once) narrows the staff's members to that stage. */
    @Test
    public void moreFiltersNarrowTheMemberList() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        View page = juniorMembers(main);
        sees(rows(page, 2), "刘洋");
        tap(page, "筛选");
        MemberSearchDialog filters = shown(main, MemberSearchDialog.class);
        tap(filters.getView(), "已成交");
        tap(filters.getView(), R.id.tv_confirm);
        waitFor(() -> !filters.isAdded());
        // 孙丽 has signed (已成交), 刘洋 (有意向) is left out
        waitFor(() -> viewWithText(find(page, RecyclerView.class), "刘洋") == null);
        sees(rows(page, 1), "孙丽");
    }

    /** The member picker's search history keeps the newest searches: after twelve, the eleventh stays second. */
    @Test
    public void memberSearchHistoryKeepsTheNewestSearches() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tap(tab(main, 0).getView(), R.id.ll_buy_vip_card);
        BuyLessonCardActivity form = next(main, BuyLessonCardActivity.class);
        tap(form.binding.layout.savMember, R.id.ll_item);
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        for (int i = 1; i <= 12; i++) {
            type(picker, R.id.et_search, "S" + i);
            click(picker, R.id.tv_search);
        }
        android.view.ViewGroup history = picker.findViewById(R.id.ll_search_history_content);
        assertEquals("S12", read(history.getChildAt(0)));
        assertEquals("S11", read(history.getChildAt(1)));
    }

    /** Rule: a counted card whose count the user cleared is refused with a message; nothing is sold. */
    @Test
    public void clearedCardCountIsRefused() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        BuyLessonCardActivity form = more(juniorMember(main, "刘洋"), "购买课程卡", BuyLessonCardActivity.class);
        ActivityBuyLessonCardBinding b = form.binding;
        choose(form, b.layout.sdvCardType, "次卡20次");
        choose(form, b.layout.sdvPaymentType, "微信支付");
        pickProof(form);
        type(b.layout.etCardTime.getEditText(), "");
        click(form, R.id.tv_submit);
        assertEquals("请输入课程次数", lastToast());
        assertEquals(null, server.getData().find("cardSales", "customerId", "30001"));
    }

    /** A member whose sex is not on record opens its detail, with the unknown avatar. */
    @Test
    public void memberWithoutSexOpensItsDetail() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        server.getData().find("members", "customerId", "30003").remove("sex");
        tap(tabBar(main).getChildAt(1));
        View page = tab(main, 1).getView();
        tap(rows(page, 1), "何军");
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        sees(info.getWindow().getDecorView(), "何军");
        seen(info.findViewById(R.id.iv_avatar));
    }
}
