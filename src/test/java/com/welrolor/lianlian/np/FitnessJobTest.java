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

import com.welrolor.lianlian.np.view.dialog.MemberInfoBottomDialog;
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
 * Fitness jobs (issue 19) against the stand-in: the role home page, the member list, selling a
 * card and approving the sale.
 */
public class FitnessJobTest extends AppTestBase {

    /** Whether a TextView under root shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static androidx.viewpager.widget.ViewPager pager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = pager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the clickable view that holds the text. */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tapText(group.getChildAt(i), text);
        }
    }

    /** Lays a list out so its rows exist as views. */
    private static RecyclerView rows(View root, int count) {
        return laidOutRows(find(root, RecyclerView.class), count);
    }

    /** The member's detail on its bought cards page (J6) shows the card. */
    private static void cardsPage(MemberInfoActivity info, String cardName) {
        androidx.viewpager.widget.ViewPager pager = info.findViewById(R.id.viewpage);
        pager.setCurrentItem(2, false);
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f instanceof MemberCardLessonFragment && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        });
        // The group heading row, then the card.
        assertTrue(shows(rows(page[0].getView(), 2), cardName));
    }

    /** Picks a payment-proof image through the image picker (its stand-in hands back the file). */
    private static void pickProof(Activity form) throws Exception {
        File proof = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, R.id.ll_select_pic);
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(proof.getPath()))));
    }

    private static Customer member(long id, String name) {
        Customer member = new Customer();
        member.setCustomerId(id);
        member.setName(name);
        return member;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J2: the admin's home page shows greeting, store, unsigned counters and the approval badge, computed by the stand-in. */
    @Test
    public void adminHomePageShowsFiguresOfTheStore() {
        server.getData().find("members", "customerId", "30003").addProperty("lastSignTime",
                java.time.LocalDate.now().minusDays(10) + " 18:00:00");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        AdminHomePageFragment home = (AdminHomePageFragment) tab(main, 0);
        View root = home.getView();
        waitFor(() -> "中心店 · 周店长".equals(text(root, R.id.tv_title)));
        // Card members of store 2001 not signed in for 7 / 30 days: 孙丽 (2026-11-01) both, 何军 (10 days ago) 7 only.
        android.view.ViewGroup unSign = (android.view.ViewGroup) root.findViewById(R.id.ll_unsign_7).getParent();
        waitFor(() -> "2".equals(((TextView) unSign.getChildAt(0)).getText().toString()));
        assertEquals("1", ((TextView) unSign.getChildAt(1)).getText().toString());
    }

    /**
     * J9 + J13: a card sold to a member (form from the member's "buy" action, proof image from the
     * picker) waits in the approvals list; the admin approves it and it is an open card of the member.
     */
    @Test
    public void soldCardIsApprovedAndOpensForTheMember() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent buy = new Intent(main, BuyLessonCardActivity.class).putExtra("member", member(30001L, "刘洋"));
        BuyLessonCardActivity form = Robolectric.buildActivity(BuyLessonCardActivity.class, buy).setup().get();
        ActivityBuyLessonCardBinding b = form.binding;
        waitFor(() -> b.layout.sdvCardType.getDataList() != null && !b.layout.sdvCardType.getDataList().isEmpty());

        // Nothing picked yet: refused before anything is sent.
        click(form, R.id.tv_submit);
        assertEquals("请选择课程卡", lastToast());

        // What the card-type and payment dialogs hand back.
        List<SelectBean> card = Collections.singletonList(new SelectBean("502", "次卡20次"));
        b.layout.sdvCardType.setValue(card);
        form.onSelectDialogValueChanged(card);
        b.layout.sdvPaymentType.setValue(b.layout.sdvPaymentType.getDataList().get(0));
        click(form, R.id.tv_submit);
        assertEquals("请选择支付凭证", lastToast());

        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject sale = server.getData().find("cardSales", "customerId", "30001");
        assertEquals("次卡20次", Data.text(sale, "cardName"));
        assertEquals("20", Data.text(sale, "count"));
        assertEquals("1200", Data.text(sale, "amount"));
        assertEquals("2", Data.text(sale, "cardStatus"));

        // The admin's approvals: pending tab lists the sale; its detail passes it.
        AdminHomePageFragment home = (AdminHomePageFragment) tab(main, 0);
        home.onRefresh(null);
        waitFor(() -> "1".equals(text(home.getView(), R.id.tv_un_read_approve)));
        home.getView().findViewById(R.id.ll_approve).performClick();
        ApproveActivity approvals = next(main, ApproveActivity.class);
        ApproveListFragment pending = null;
        for (Fragment f : approvals.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApproveListFragment && pending == null) pending = (ApproveListFragment) f;
        }
        rows(pending.getView(), 1).getChildAt(0).performClick();
        ApproveInfoActivity info = next(approvals, ApproveInfoActivity.class);
        waitFor(() -> info.findViewById(R.id.tv_pass) != null && info.findViewById(R.id.tv_pass).getVisibility() == View.VISIBLE);
        click(info, R.id.tv_pass);
        waitFor(() -> "4".equals(Data.text(sale, "cardStatus")));
        assertEquals("1", Data.text(server.getData().find("audits", "productId", Data.text(sale, "cardSoldId")), "auditStatus"));

        // The member's bought cards now hold the card.
        Intent detail = new Intent(main, MemberInfoActivity.class).putExtra("memberId", 30001L);
        cardsPage(Robolectric.buildActivity(MemberInfoActivity.class, detail).setup().get(), "次卡20次");
    }

    /**
     * J5 + J6 + J7: the member tab lists the admin's own members of the store; a row opens the member with the
     * WeChat history (a video plays) and the cards bought; "more" sells a card, changes the consultant, pools, deletes.
     */
    @Test
    public void memberTabListsOwnMembersAndOpensTheirDetail() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tabBar(main).getChildAt(1).performClick();
        MemberFragment members = (MemberFragment) tab(main, 1);
        // Scope "mine" first; the scope switch offers the staff's members and the undistributed ones.
        RecyclerView list = rows(members.getView(), 1);
        assertTrue(shows(list, "何军"));
        members.getView().findViewById(R.id.ll_switch).performClick();
        tapText(members.getView(), "我下级的");
        RecyclerView junior = rows(members.getView(), 2);
        assertTrue(shows(junior, "刘洋") && shows(junior, "孙丽"));
        members.getView().findViewById(R.id.ll_switch).performClick();
        // the scope is offered once the app has the count of undistributed members
        waitFor(() -> shows(members.getView().findViewById(R.id.switch_view), "未分配"));
        tapText(members.getView(), "未分配");
        assertTrue(shows(rows(members.getView(), 1), "马超"));
        members.getView().findViewById(R.id.ll_switch).performClick();
        tapText(members.getView(), "我的");
        waitFor(() -> shows(rows(members.getView(), 1), "何军"));
        list = rows(members.getView(), 1);
        list.getChildAt(0).performClick();
        MemberInfoActivity info = next(main, MemberInfoActivity.class);
        waitFor(() -> shows(info.getWindow().getDecorView(), "何军"));
        // The record page's WeChat tab: the member's chat history.
        androidx.viewpager.widget.ViewPager pages = info.findViewById(R.id.viewpage);
        pages.setCurrentItem(1, false);
        MemberRecordHistoryFragment records = shown(info, MemberRecordHistoryFragment.class);
        pager(records.getView()).setCurrentItem(1, false);
        Fragment[] wechat = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : records.getChildFragmentManager().getFragments()) {
                if (f instanceof MemberSubWeChatFragment && f.getView() != null) wechat[0] = f;
            }
            return wechat[0] != null;
        });
        RecyclerView chat = rows(wechat[0].getView(), 3);
        assertTrue(shows(chat, "好的，谢谢"));
        // Issue 15 J6: the video message (newest, at the bottom) plays its file in the video player.
        chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_video).performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        String url = play.getStringExtra("url");
        assertTrue(url, url.endsWith("/wechat/rec-5001.wav"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(info, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        VideoView<?> video = find(player.getWindow().getDecorView(), VideoView.class);
        waitFor(video::isPlaying);
        player.finish();
        cardsPage(info, "入场月卡");

        // J7: "more" offers the member's actions; buying a card opens the sale form for this member.
        click(info, R.id.ll_more);
        tapText(shown(info, MemberInfoBottomDialog.class).getView(), "购买课程卡");
        BuyLessonCardActivity buy = next(info, BuyLessonCardActivity.class);
        assertEquals("何军", text(buy.binding.layout.savMember, R.id.tv_value));
        buy.finish();

        // A new membership consultant from the picker of consultants (type 102); the detail shows them.
        click(info, R.id.ll_more);
        tapText(shown(info, MemberInfoBottomDialog.class).getView(), "分配跟进会籍 ");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(102, pick.intent.getIntExtra("type", 0));
        SelectCoachAndMemShipActivity picker = Robolectric.buildActivity(SelectCoachAndMemShipActivity.class, pick.intent).setup().get();
        RecyclerView staff = rows(picker.getWindow().getDecorView(), 4);
        for (int i = 0; i < 4; i++) {
            if (shows(staff.getChildAt(i), "陈晨")) staff.getChildAt(i).performClick();
        }
        shown(picker, IDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JsonObject row = server.getData().find("members", "customerId", "30003");
        waitFor(() -> "10011".equals(Data.text(row, "ownerId")));
        shown(info, MemberInfoBottomDialog.class).getView().findViewById(R.id.ll_close).performClick();
        Intent detail = new Intent(main, MemberInfoActivity.class).putExtra("memberId", 30003L);
        MemberInfoActivity again = Robolectric.buildActivity(MemberInfoActivity.class, detail).setup().get();
        waitFor(() -> shows(again.getWindow().getDecorView(), "陈晨"));

        // To a pool, then deleted.
        click(again, R.id.ll_more);
        tapText(shown(again, MemberInfoBottomDialog.class).getView(), "转至客户池");
        SelectCustomerPoolActivity pools = next(again, SelectCustomerPoolActivity.class);
        rows(pools.getWindow().getDecorView(), 2).getChildAt(1).performClick();
        shown(pools, IDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "沉睡客户池".equals(Data.text(row, "poolName")));
        pools.finish();
        click(again, R.id.ll_more);
        tapText(shown(again, MemberInfoBottomDialog.class).getView(), "删除客户");
        shown(again, IDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertEquals(null, server.getData().find("members", "customerId", "30003"));
    }

    /**
     * J13 rules: a reject needs a reason; the refused sale goes back to its submitter, who sends it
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
        sale.addProperty("cardStatus", 2);
        data.insert("cardSales", sale);
        JsonObject audit = new JsonObject();
        for (String[] kv : new String[][]{{"auditId", "1"}, {"cid", "1001"}, {"productId", "9"}, {"productType", "2"},
                {"productName", "年卡"}, {"customerId", "30004"}, {"customerName", "马超"}, {"submitId", "10010"},
                {"submitName", "周静"}, {"auditStatus", "0"}, {"amount", "3600"}, {"payAmount", "3600"}, {"payWay", "1"},
                {"validDays", "365"}, {"count", "0"}, {"handleCardDays", "2026-12-01"}, {"salesUserId", "10010"},
                {"salesUserName", "周静"}, {"effectiveWay", "1"}, {"cardCategory", "1"}, {"submitTime", "2026-12-01 10:00:00"}}) {
            audit.addProperty(kv[0], kv[1]);
        }
        data.insert("audits", audit);
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent open = new Intent(main, ApproveInfoActivity.class).putExtra("approveId", 1L).putExtra("productType", 2);
        ApproveInfoActivity info = Robolectric.buildActivity(ApproveInfoActivity.class, open).setup().get();
        waitFor(() -> info.findViewById(R.id.tv_reject) != null && info.findViewById(R.id.tv_reject).isShown());
        click(info, R.id.tv_reject);
        RejectReasonInputDialog[] dialog = new RejectReasonInputDialog[1];
        waitFor(() -> {
            for (Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f instanceof RejectReasonInputDialog && f.getView() != null) dialog[0] = (RejectReasonInputDialog) f;
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入驳回原因", lastToast());
        ((TextView) dialog[0].getView().findViewById(R.id.et_reason)).setText("凭证不清晰");
        dialog[0].getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "2".equals(Data.text(audit, "auditStatus")));
        assertEquals("凭证不清晰", Data.text(audit, "auditDesc"));
        assertEquals("3", Data.text(sale, "cardStatus"));

        // The submitter opens the refused sale again and submits it unchanged.
        ApproveInfoActivity again = Robolectric.buildActivity(ApproveInfoActivity.class, open).setup().get();
        waitFor(() -> again.findViewById(R.id.tv_pass) != null && again.findViewById(R.id.tv_pass).isShown());
        click(again, R.id.tv_pass);
        waitFor(() -> "0".equals(Data.text(audit, "auditStatus")));
        assertEquals("2", Data.text(sale, "cardStatus"));
    }

    /** J10: the member's lesson list, "buy" on a lesson, the form sent with its proof: a lesson sale waits for approval. */
    @Test
    public void personalLessonsAreSoldToTheMember() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent open = new Intent(main, PersonalLessonActivity.class).putExtra("member", member(30001L, "刘洋"));
        PersonalLessonActivity lessons = Robolectric.buildActivity(PersonalLessonActivity.class, open).setup().get();
        RecyclerView list = rows(lessons.getWindow().getDecorView(), 2);
        assertTrue(shows(list.getChildAt(0), "私教减脂课"));
        list.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        BuyPersonalLessonActivity form = next(lessons, BuyPersonalLessonActivity.class);
        // What the effective-way and payment dialogs hand back.
        SelectDialogView2 way = form.findViewById(R.id.sdv_effective_way);
        form.binding.layout.effectiveWayView.onSelectDialogValueChanged(Collections.singletonList(way.getDataList().get(0)));
        form.binding.layout.sdvPayment.setValue(form.binding.layout.sdvPayment.getDataList().get(0));
        click(form, R.id.tv_submit);
        assertEquals("请选择支付凭证", lastToast());
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject sale = server.getData().find("courseSales", "customerId", "30001");
        assertEquals("私教减脂课", Data.text(sale, "courseName"));
        assertEquals("0", Data.text(sale, "status"));
        assertEquals("1", Data.text(server.getData().find("audits", "productId", Data.text(sale, "courseSoldId")), "productType"));
    }

    /** J11: renewing a bought card: the member's open cards to pick from; the renewal waits for approval, then extends the card. */
    @Test
    public void cardRenewalExtendsTheCardOnceApproved() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent open = new Intent(main, RenewLessonCardActivity.class).putExtra("member", member(30002L, "孙丽"));
        RenewLessonCardActivity form = Robolectric.buildActivity(RenewLessonCardActivity.class, open).setup().get();
        SelectDialogView2 cards = form.binding.layout.sdvCardType;
        waitFor(() -> cards.getDataList() != null && !cards.getDataList().isEmpty());
        assertEquals("年卡", cards.getDataList().get(0).getValue());
        List<SelectBean> card = Collections.singletonList(cards.getDataList().get(0));
        cards.setValue(card);
        form.onSelectDialogValueChanged(card);
        form.binding.layout.etDay.setValue("30");
        form.binding.layout.etCardMoney.setValue("300");
        form.binding.layout.sdvPaymentType.setValue(form.binding.layout.sdvPaymentType.getDataList().get(0));
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "续卡成功".equals(lastToast()));
        JsonObject audit = server.getData().find("audits", "productType", "3");
        assertEquals("30", Data.text(audit, "delayDays"));

        Intent detail = new Intent(main, ApproveInfoActivity.class).putExtra("approveId", Data.text(audit, "auditId").isEmpty() ? 0L
                : Long.parseLong(Data.text(audit, "auditId"))).putExtra("productType", 3);
        ApproveInfoActivity info = Robolectric.buildActivity(ApproveInfoActivity.class, detail).setup().get();
        waitFor(() -> info.findViewById(R.id.tv_pass) != null && info.findViewById(R.id.tv_pass).isShown());
        click(info, R.id.tv_pass);
        waitFor(() -> "2027-12-20".equals(Data.text(server.getData().find("cardSales", "cardSoldId", "1"), "effectEnd")));
    }

    /** J12: renewing bought lessons: the picker lists the member's open lessons; the renewal waits for approval. */
    @Test
    public void boughtLessonsAreRenewed() throws Exception {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent open = new Intent(main, RenewPersonalLessonActivity.class).putExtra("member", member(30002L, "孙丽"));
        RenewPersonalLessonActivity form = Robolectric.buildActivity(RenewPersonalLessonActivity.class, open).setup().get();
        form.binding.layout.savLesson.findViewById(R.id.ll_item).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        BuyedPersonalLessonForRenewActivity picker = Robolectric.buildActivity(BuyedPersonalLessonForRenewActivity.class, pick).setup().get();
        rows(picker.getWindow().getDecorView(), 1).getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("2027-02-18", form.binding.layout.svExpiredTo.getValue());
        form.binding.layout.etCount.setValue("5");
        form.binding.layout.dtpvValidity.setValue("2027-06-30");
        form.binding.layout.sdvPayment.setValue(form.binding.layout.sdvPayment.getDataList().get(0));
        pickProof(form);
        click(form, R.id.tv_submit);
        waitFor(() -> "购买成功".equals(lastToast()));
        JsonObject audit = server.getData().find("audits", "productType", "4");
        assertEquals("5", Data.text(audit, "sectionCount"));
        assertEquals("1500.0", Data.text(audit, "payAmount"));
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** J8: the member's coaches; the picker assigns another coach, who is then listed. */
    @Test
    public void coachIsAssignedToTheMember() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        Intent open = new Intent(main, DistributeCoachActivity.class).putExtra("memberId", 30002L);
        DistributeCoachActivity coaches = Robolectric.buildActivity(DistributeCoachActivity.class, open).setup().get();
        assertTrue(shows(rows(coaches.getWindow().getDecorView(), 1), "王强"));
        click(coaches, R.id.ll_search);
        SettingMemberCoachActivity picker = next(coaches, SettingMemberCoachActivity.class);
        RecyclerView staff = rows(picker.getWindow().getDecorView(), 2);
        for (int i = 0; i < 2; i++) {
            if (shows(staff.getChildAt(i), "吴刚")) staff.getChildAt(i).performClick();
        }
        click(picker, R.id.tv_distribute_coach);
        shown(picker, com.welrolor.context.view.dialog.IDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> Data.array(server.getData().find("members", "customerId", "30002"), "coachList").size() == 2);
        JsonObject added = Data.array(server.getData().find("members", "customerId", "30002"), "coachList").get(1).getAsJsonObject();
        assertEquals("吴刚", Data.text(added, "coachName"));
        assertEquals("0", Data.text(added, "type"));
    }

    /** J3: the coach's home page ranks staff by today's sales and coaches by lessons taught. */
    @Test
    public void coachHomePageRanksStaff() {
        String today = java.time.LocalDate.now().toString();
        server.getData().find("cardSales", "cardSoldId", "1").addProperty("handleCardDays", today);
        server.getData().find("cardSales", "cardSoldId", "2").addProperty("handleCardDays", today);
        MainActivity main = signInWithCachedTabs("13800000012", "coa12345", "coach_homepage", "member");
        View home = tab(main, 0).getView();
        waitFor(() -> shows(home, "陈晨") && shows(home, "周静"));
        assertTrue(shows(home, "3600"));
        // The teaching ranking, the second page of the ranking pager: 王强 taught 4 of 孙丽's lessons.
        androidx.viewpager.widget.ViewPager pager = pager(home);
        pager.setCurrentItem(1, false);
        waitFor(() -> shows(home, "王强"));
    }

    /** J4: the admin's 7-day unsigned counter opens the department tree; a staff row hands the search to the member list and closes. */
    @Test
    public void unsignedCounterOpensTheDepartmentTree() {
        server.getData().find("members", "customerId", "30003").addProperty("lastSignTime", java.time.LocalDate.now() + " 08:00:00");
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        View home = tab(main, 0).getView();
        home.findViewById(R.id.ll_unsign_7).performClick();
        UnSignLessonListActivity tree = next(main, UnSignLessonListActivity.class);
        View root = tree.getWindow().getDecorView();
        waitFor(() -> shows(root, "会籍部（1人未签）"));
        assertTrue(shows(root, "中心店（1人未签）"));
        tapText(root, "陈晨");
        waitFor(tree::isFinishing);
    }

    /** J2, membership consultant: own members per stage and the unsigned card member on the home page. */
    @Test
    public void membershipHomePageShowsOwnMemberFigures() {
        MainActivity main = signInWithCachedTabs("13800000011", "mem12345", "membership_homepage", "member");
        View home = tab(main, 0).getView();
        waitFor(() -> shows(home, "会籍部 · 陈晨") && shows(home, "意向") && shows(home, "成交"));
    }

    /** J25: the card sale from the home page's button has no member yet; the member picker fills it in. */
    @Test
    public void memberPickerFillsTheSaleForm() {
        MainActivity main = signInWithCachedTabs("13800000010", "fit12345", "admin_homepage", "member");
        tab(main, 0).getView().findViewById(R.id.ll_buy_vip_card).performClick();
        BuyLessonCardActivity form = next(main, BuyLessonCardActivity.class);
        form.binding.layout.savMember.findViewById(R.id.ll_item).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, pick).setup().get();
        waitFor(() -> {
            RecyclerView list = find(picker.getWindow().getDecorView(), RecyclerView.class);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = rows(picker.getWindow().getDecorView(), find(picker.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "刘洋")) list.getChildAt(i).performClick();
        }
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("刘洋", text(form.binding.layout.savMember, R.id.tv_value));
    }
}
