package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.view.activity.fitness.AdminTargetTaskActivity;
import com.welrolor.lianlian.np.view.activity.fitness.BatchSignLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.CreateConnectTargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.CreateKPITargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserConnectTargetActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminConnectTargetFragment;
import com.welrolor.lianlian.np.view.activity.fitness.CreateTalkTargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.OperatingStatementActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SignBillActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserExpressActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserTalkTargetActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminTalkTargetFragment;
import com.welrolor.lianlian.np.view.activity.fitness.UserKpiTargetActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminKPITargetFragment;
import com.welrolor.lianlian.np.view.activity.fitness.BuyedPersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.GroupLessonInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.PersonalLessonInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectGroupLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SubscribeGroupLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SubscribePersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.task.NotificationActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.GroupLessonMemberListFragment;
import com.welrolor.stubserver.Data;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fitness jobs against the stand-in: the booking calendar, booking lessons, the
 * lesson's members and the members' schedules.
 */
public class FitnessScheduleJobTest extends AppTestBase {

    static {
        // Tonight's lesson (23:58) must be still to come and this morning's (00:00 - 00:01) over, both on TODAY: a run
        // that starts near midnight waits for the new day's third minute.
        java.time.LocalTime now = java.time.LocalTime.now();
        java.time.LocalTime start = java.time.LocalTime.of(23, 57), end = java.time.LocalTime.of(0, 2);
        if (!now.isBefore(start) || now.isBefore(end)) {
            try {
                Thread.sleep(java.time.Duration.between(now, end).plusDays(now.isBefore(end) ? 0 : 1).toMillis());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static final String TODAY = LocalDate.now().toString();

    /** The cached tab list is app storage that outlives the test: leave none for the next one. */
    @org.junit.After
    public void clearCachedTabs() {
        AppRepo.setMainActivityNavigator(new ArrayList<>());
    }

    /** Signs in a fitness user whose cached tab list holds the keys; the course schedules are today's. */
    private MainActivity signIn(String phone, String password, String... tabs) {
        for (JsonObject c : server.getData().table("courseSchedules")) c.addProperty("date", TODAY);
        return signInWithCachedTabs(phone, password, tabs);
    }

    /** The coach's lesson card with the name (the lessons of a coach scroll sideways), as the user taps it. */
    static void tapLesson(RecyclerView coaches, String name) {
        tap(lessonCard(coaches, name));
    }

    /** The coach's lesson card with the name, scrolled along the coach's lessons into sight. */
    private static View lessonCard(RecyclerView coaches, String name) {
        RecyclerView lessons = find(coaches.getChildAt(0), RecyclerView.class);
        View[] card = new View[1];
        int[] next = {0};
        // the coach's lessons come, then the user scrolls along them until the card shows
        waitFor(() -> {
            for (int j = 0; j < lessons.getChildCount(); j++) {
                if (viewWithText(lessons.getChildAt(j), name) != null) return (card[0] = lessons.getChildAt(j)) != null;
            }
            if (lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0) lessons.scrollToPosition(next[0]++ % lessons.getAdapter().getItemCount());
            return false;
        });
        return seen(card[0]);
    }

    /** 吴刚's two-person personal lesson of today from start to end (id 3), booked by 孙丽. */
    private void bookedPersonalLesson(String start, String end) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        server.getData().insert("courseSchedules", gson.fromJson("{\"id\":3,\"cid\":\"1001\",\"storeId\":\"2001\",\"courseId\":602,"
                + "\"courseSoldId\":1,\"category\":1,\"courseName\":\"双人普拉提\",\"coachId\":\"10012\",\"coachName\":\"吴刚\","
                + "\"date\":\"" + TODAY + "\",\"startTimeS\":\"" + start + "\",\"endTimeS\":\"" + end + "\",\"groupMax\":2,\"cancelState\":0}", JsonObject.class));
        server.getData().insert("bookings", gson.fromJson("{\"id\":3,\"courseScheduleId\":3,\"customerId\":30002,"
                + "\"customerName\":\"孙丽\",\"sex\":\"2\",\"courseSoldId\":1,\"appointmentNumber\":1,\"status\":1}", JsonObject.class));
    }

    /** Tonight's booked lesson (23:58) and 私教减脂课 moved to the first minute of the day, long finished. */
    private void tonightAndThisMorning() {
        bookedPersonalLesson("23:58", "23:59");
        JsonObject morning = server.getData().find("courseSchedules", "id", "2");
        morning.addProperty("startTimeS", "00:00");
        morning.addProperty("endTimeS", "00:01");
    }

    /** Turns the picker's wheel (its index) row by row to the row that reads the text, as a user taps it there. */
    private static void turn(Activity screen, int wheel, String row) throws Exception {
        com.contrarywind.view.WheelView w = wheel(screen, wheel);
        java.lang.reflect.Field items = com.contrarywind.view.WheelView.class.getDeclaredField("items");
        items.setAccessible(true);
        int index = ((List<?>) items.get(w)).indexOf(row);
        assertTrue(wheel + " has no " + row, index >= 0);
        turn(w, index - w.getCurrentItem());
        assertEquals(index, w.getCurrentItem());
    }

    /** Picks the member on the member picker the screen opened (its row, the confirm where it asks) and hands back the picker's result. */
    private static void pickMember(Activity screen, String name) {
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        com.welrolor.lianlian.np.view.activity.fitness.SelectMemberActivity picker = org.robolectric.Robolectric.buildActivity(
                com.welrolor.lianlian.np.view.activity.fitness.SelectMemberActivity.class, pick.intent).setup().get();
        tap(picker.getWindow().getDecorView(), name);
        if (pick.intent.getBooleanExtra("shouldConfirmDialog", false)) {
            tap(shown(picker, com.welrolor.context.view.dialog.IDialog.class).getView(), R.id.tv_confirm);
        }
        waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }


    /** Confirms the date picker the field opens (its wheels stand at the field's date, today unless set). */
    private static void pickDate(Activity form, View field) {
        tap(field, R.id.ll_item);
        wheel(form, 0);
        tap(form.getWindow().getDecorView(), "确定");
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

    /**
     * The admin's booking calendar lists today's lessons by coach; the group lesson opens
     * with its booked member (her card's days left), who is signed in and moves to the consumed tab.
     */
    @Test
    public void calendarOpensTheGroupLessonAndSignsTheMemberIn() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule", "member");
        View page = tab(main, 0).getView();
        RecyclerView coaches = laidOutRows(find(page, RecyclerView.class), 1);
        sees(coaches, "吴刚");
        sees(coaches, "2节课·2.0H");
        tapLesson(coaches, "动感单车");
        GroupLessonInfoActivity info = next(main, GroupLessonInfoActivity.class);
        sees(info.getWindow().getDecorView(), LocalDate.now().toString().substring(5) + " 19:00 - 20:00");
        GroupLessonMemberListFragment booked = shown(info, GroupLessonMemberListFragment.class);
        RecyclerView members = laidOutRows(find(booked.getView(), RecyclerView.class), 1);
        sees(members, "孙丽");
        // her 年卡's days from today to its end (2027-11-20)
        sees(members, "当前剩余" + java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 11, 20)) + "天");
        tap(members.getChildAt(0), R.id.tv_confirm);
        waitFor(() -> "已确认签课".equals(lastToast()));
        assertEquals("2", Data.text(server.getData().find("bookings", "id", "1"), "status"));
    }

    /** The calendar tab's create button, then 团课预约: the group booking form. */
    private static SubscribeGroupLessonActivity groupBookingForm(MainActivity main, View page) {
        laidOutRows(find(page, RecyclerView.class), 1);
        tap(page, R.id.ll_create);
        tap(page, "团课预约");
        return next(main, SubscribeGroupLessonActivity.class);
    }

    /**
     * From the calendar's create button a group lesson is booked: the day's lesson, a member and
     * the card the member may use; two places on a lesson with one left are refused (nothing booked),
     * one is booked and the member is listed on the lesson.
     */
    @Test
    public void groupLessonIsBookedWithTheMembersCard() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule");
        View page = tab(main, 0).getView();
        SubscribeGroupLessonActivity form = groupBookingForm(main, page);
        tap(form.findViewById(R.id.sav_member), R.id.ll_item);
        pickMember(form, "何军");
        View fields = form.findViewById(R.id.ll_view);
        pickDate(form, find(fields, com.welrolor.lianlian.np.component.DateTimePickerView.class));
        tap(find(fields, com.welrolor.lianlian.np.component.SelectActivityView.class), R.id.ll_item);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SelectGroupLessonActivity lessons = org.robolectric.Robolectric.buildActivity(SelectGroupLessonActivity.class, pick.intent).setup().get();
        RecyclerView day = laidOutRows(find(lessons.getWindow().getDecorView(), RecyclerView.class), 1);
        sees(day, "动感单车");
        tap(day.getChildAt(0));
        form.getActivityResultRegistry().dispatchResult(pick.requestCode, Activity.RESULT_OK, shadowOf(lessons).getResultIntent());
        com.welrolor.lianlian.np.component.customer.SelectDialogView2 card = form.findViewById(R.id.sdv_vip_card);
        waitFor(() -> card.getDataList() != null && !card.getDataList().isEmpty());
        tap(card, R.id.ll_item);
        tap(shown(form, com.welrolor.lianlian.np.view.dialog.SelectDialog.class).getView(), "入场月卡");
        View count = form.findViewById(R.id.nsv_count);
        tap(count, R.id.tv_add);
        assertEquals("2", read(count, R.id.et_value));
        click(form, R.id.tv_subscribe);
        tap(count, R.id.tv_subtract);
        click(form, R.id.tv_subscribe);
        waitFor(() -> "预约成功".equals(lastToast()));
        JsonObject booked = server.getData().find("bookings", "customerId", "30003");
        assertEquals("1 2 1", Data.text(booked, "courseScheduleId") + " " + Data.text(booked, "cardSoldInfoId") + " " + Data.text(booked, "appointmentNumber"));
        assertEquals(3, server.getData().table("bookings").size());

        // The calendar reloads; the lesson lists the member.
        tapLesson(laidOutRows(find(page, RecyclerView.class), 1), "动感单车");
        GroupLessonInfoActivity info = next(main, GroupLessonInfoActivity.class);
        sees(laidOutRows(find(shown(info, GroupLessonMemberListFragment.class).getView(), RecyclerView.class), 2), "何军");
    }

    /**
     * The coach books a personal lesson from the calendar's create button (member from the
     * picker, the member's bought lesson, a start time); the calendar lists it and its detail shows
     * the member, who is signed in.
     */
    @Test
    public void coachBooksAPersonalLessonSeenInTheCalendar() throws Exception {
        MainActivity main = signIn("13800000012", "coa12345", "coach_subscribe_schedule", "member");
        View page = tab(main, 0).getView();
        laidOutRows(find(page, RecyclerView.class), 2);
        find(page, com.welrolor.lianlian.np.view.view.SubscribePageCreateView.class);
        tap(page, R.id.ll_create);
        tap(page, "私教预约");
        SubscribePersonalLessonActivity form = next(main, SubscribePersonalLessonActivity.class);
        sees(form.findViewById(R.id.sav_coach), "吴刚");
        click(form, R.id.tv_subscribe);
        assertEquals("请选择会员", lastToast());

        tap(form.findViewById(R.id.sav_member), R.id.ll_item);
        pickMember(form, "孙丽");
        tap(form.findViewById(R.id.sav_lesson), R.id.ll_item);
        Intent pick = shadowOf(form).getNextStartedActivity();
        BuyedPersonalLessonActivity lessons = org.robolectric.Robolectric.buildActivity(BuyedPersonalLessonActivity.class, pick).setup().get();
        RecyclerView bought = laidOutRows(find(lessons.getWindow().getDecorView(), RecyclerView.class), 1);
        sees(bought, "私教减脂课");
        tap(bought.getChildAt(0));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(lessons).getResultIntent());
        // The start time from the date picker: its hour wheel at 18, minutes at 00.
        tap(form.findViewById(R.id.date_picker), R.id.ll_item);
        turn(form, 3, "18");
        turn(form, 4, "00");
        tap(form.getWindow().getDecorView(), "确定");
        click(form, R.id.tv_subscribe);
        waitFor(() -> "预约成功".equals(lastToast()));
        JsonObject lesson = server.getData().find("courseSchedules", "id", "3");
        assertEquals("18:00", Data.text(lesson, "startTimeS"));
        assertEquals("30002", Data.text(server.getData().find("bookings", "courseScheduleId", "3"), "customerId"));

        // The calendar reloads the day: the seeded group and personal lessons and the new one.
        RecyclerView day = laidOutRows(find(page, RecyclerView.class), 3);
        View row = null;
        for (int i = 0; i < 3; i++) if (viewWithText(day.getChildAt(i), "18:00 - 19:00") != null) row = day.getChildAt(i);
        tap(row);
        PersonalLessonInfoActivity info = next(main, PersonalLessonInfoActivity.class);
        RecyclerView members = laidOutRows(find(info.getWindow().getDecorView(), RecyclerView.class), 1);
        sees(members, "孙丽");
    }

    /**
     * Rules: on the group lesson a booking is cancelled, the rest are signed in a batch, and the
     * lesson is deleted with its bookings.
     */
    @Test
    public void groupLessonBookingsAreCancelledBatchSignedAndTheLessonDeleted() {
        JsonObject booking = new JsonObject();
        for (String[] kv : new String[][]{{"id", "3"}, {"courseScheduleId", "1"}, {"customerId", "30003"}, {"customerName", "何军"},
                {"sex", "1"}, {"cardSoldInfoId", "2"}, {"cardCategory", "3"}, {"appointmentNumber", "1"}, {"status", "1"}}) {
            booking.addProperty(kv[0], kv[1]);
        }
        server.getData().insert("bookings", booking);
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule");
        tapLesson(laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 1), "动感单车");
        GroupLessonInfoActivity info = next(main, GroupLessonInfoActivity.class);
        RecyclerView members = laidOutRows(find(shown(info, GroupLessonMemberListFragment.class).getView(), RecyclerView.class), 2);
        for (int i = 0; i < 2; i++) {
            if (viewWithText(members.getChildAt(i), "孙丽") != null) tap(members.getChildAt(i), R.id.tv_cancel);
        }
        waitFor(() -> "已取消预约".equals(lastToast()));
        assertEquals("0", Data.text(server.getData().find("bookings", "id", "1"), "status"));

        // Batch sign: only 何军 still waits to be signed.
        com.welrolor.lianlian.np.view.dialog.ConfirmBatchSignDialog sign = allToSign(info);
        BatchSignLessonActivity batch = (BatchSignLessonActivity) sign.requireActivity();
        // the confirm stands centred over the dimmed list, narrower than the screen (not a whole white page)
        assertEquals(android.view.Gravity.CENTER, sign.getDialog().getWindow().getAttributes().gravity);
        assertTrue(sign.getView().getWidth() < batch.getWindow().getDecorView().getWidth());
        tap(sign.getView(), R.id.tv_confirm);
        waitFor(batch::isFinishing);
        assertEquals("2", Data.text(booking, "status"));

        tap(info.binding.titleBar.getRightTextView());
        tap(shown(info, com.welrolor.context.view.dialog.IDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> "课程已删除".equals(lastToast()));
        assertEquals("1", Data.text(server.getData().find("courseSchedules", "id", "1"), "cancelState"));
        assertEquals("0", Data.text(booking, "status"));
    }

    /** Rule: a batch sign of a member signed meanwhile (at the desk) is refused with the server's reason; the list stays open. */
    @Test
    public void batchSignOfAMemberSignedMeanwhileIsRefused() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule");
        tapLesson(laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 1), "动感单车");
        GroupLessonInfoActivity info = next(main, GroupLessonInfoActivity.class);
        laidOutRows(find(shown(info, GroupLessonMemberListFragment.class).getView(), RecyclerView.class), 1);
        com.welrolor.lianlian.np.view.dialog.ConfirmBatchSignDialog sign = allToSign(info);
        BatchSignLessonActivity batch = (BatchSignLessonActivity) sign.requireActivity();
        server.getData().find("bookings", "id", "1").addProperty("status", 2);
        tap(sign.getView(), R.id.tv_confirm);
        waitFor(() -> "请选择需要签课的会员".equals(lastToast()));
        assertTrue(!batch.isFinishing());
    }

    /** 批量签课 from the lesson, every member waiting ticked, confirmed: the confirm dialog over the list. */
    private static com.welrolor.lianlian.np.view.dialog.ConfirmBatchSignDialog allToSign(GroupLessonInfoActivity info) {
        click(info, R.id.ll_batch_sign);
        BatchSignLessonActivity batch = next(info, BatchSignLessonActivity.class);
        laidOutRows(find(batch.getWindow().getDecorView(), RecyclerView.class), 1);
        click(batch, R.id.ll_all_check);
        click(batch, R.id.tv_confirm);
        return shown(batch, com.welrolor.lianlian.np.view.dialog.ConfirmBatchSignDialog.class);
    }

    /** On a two-person personal lesson the member is signed in, another member added, then cancelled. */
    @Test
    public void personalLessonMembersAreSignedAddedAndCancelled() {
        bookedPersonalLesson("16:00", "17:00");
        MainActivity main = signIn("13800000012", "coa12345", "coach_subscribe_schedule");
        View page = tab(main, 0).getView();
        View row = null;
        RecyclerView day = laidOutRows(find(page, RecyclerView.class), 3);
        for (int i = 0; i < 3; i++) if (viewWithText(day.getChildAt(i), "16:00 - 17:00") != null) row = day.getChildAt(i);
        sees(row, "｜签课0人｜预约1人");
        tap(row);
        PersonalLessonInfoActivity info = next(main, PersonalLessonInfoActivity.class);
        RecyclerView members = laidOutRows(find(info.getWindow().getDecorView(), RecyclerView.class), 1);
        tap(members.getChildAt(0), R.id.tv_confirm);
        waitFor(() -> "已确认签课".equals(lastToast()));
        waitFor(() -> viewWithText(laidOutRows(members, 1), "已签到") != null);
        sees(members, "已签到");
        assertEquals("5", Data.text(server.getData().find("courseSales", "courseSoldId", "1"), "surplusCount"));
        // The calendar reloads: the lesson's row counts the signed member.
        waitFor(() -> viewWithText(laidOutRows(find(page, RecyclerView.class), 3), "｜签课1人｜预约1人") != null);

        // Add a member from the member picker.
        click(info, R.id.tv_add_member);
        pickMember(info, "刘洋");
        waitFor(() -> "预约成功".equals(lastToast()));
        laidOutRows(members, 2);
        for (int i = 0; i < 2; i++) {
            if (viewWithText(members.getChildAt(i), "刘洋") != null) tap(members.getChildAt(i), R.id.tv_cancel);
        }
        waitFor(() -> "已取消预约".equals(lastToast()));
        assertEquals("0", Data.text(server.getData().find("bookings", "customerId", "30001"), "status"));
    }

    /** Lesson status by its time: on the coach's calendar tonight's booked lesson reads 未开始, the finished one 已完成. */
    @Test
    public void coachCalendarReadsEachLessonByItsTime() {
        tonightAndThisMorning();
        MainActivity main = signIn("13800000012", "coa12345", "coach_subscribe_schedule");
        RecyclerView day = laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 3);
        View tonight = null, morning = null;
        for (int i = 0; i < 3; i++) {
            if (viewWithText(day.getChildAt(i), "23:58 - 23:59") != null) tonight = day.getChildAt(i);
            if (viewWithText(day.getChildAt(i), "00:00 - 00:01") != null) morning = day.getChildAt(i);
        }
        assertEquals("未开始", read(tonight, R.id.tv_flag));
        assertEquals("已完成", read(morning, R.id.tv_flag));
    }

    /** The admin's calendar greys the finished lesson only: tonight's booked lesson keeps its personal-lesson colour; the coach's header sums the hours. */
    @Test
    public void adminCalendarGreysOnlyTheFinishedLesson() {
        tonightAndThisMorning();
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule");
        RecyclerView coaches = laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 1);
        sees(coaches, "3节课·1.03H"); // 62 minutes, in hours to the hundredth
        assertEquals(0xCCF2F3F7, background(lessonCard(coaches, "私教减脂课")));
        assertEquals(0x1A9658FF, background(lessonCard(coaches, "双人普拉提")));
    }

    /** The colour the card is filled with. */
    private static int background(View card) {
        return ((android.graphics.drawable.ColorDrawable) card.findViewById(R.id.ll_root).getBackground()).getColor();
    }

    /**
     * The membership consultant's schedule tab lists today's planned contact with a member; a
     * schedule created from the tab (member, a date type of the customer config) is listed too.
     */
    @Test
    public void membershipScheduleTabListsTheDaysSchedules() {
        server.getData().find("memberSchedules", "id", "1").addProperty("timeValue", TODAY + " 15:00");
        MainActivity main = signIn("13800000011", "mem12345", "membership_schedule", "member");
        RecyclerView day = laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 1);
        sees(day, "刘洋");
        sees(day, "待联时间");
        sees(day, "15:00");

        tap(tab(main, 0).getView(), R.id.ll_create);
        com.welrolor.lianlian.np.view.activity.fitness.CreateScheduleActivity create =
                next(main, com.welrolor.lianlian.np.view.activity.fitness.CreateScheduleActivity.class);
        sees(create.findViewById(R.id.selector_view), "首次到店");
        click(create, R.id.tv_create);
        assertEquals("请选择会员", lastToast());
        tap(create.findViewById(R.id.sav_member), R.id.ll_item);
        pickMember(create, "孙丽");
        sees(create.findViewById(R.id.sav_member), "孙丽");
        tap(create.findViewById(R.id.selector_view), "首次到店");
        click(create, R.id.tv_create);
        waitFor(() -> "日程创建成功".equals(lastToast()));
        JsonObject made = server.getData().find("memberSchedules", "customerId", "30002");
        assertEquals("extend3", Data.text(made, "itemCode"));
        assertEquals(TODAY, Data.text(made, "timeValue"));
        sees(laidOutRows(find(tab(main, 0).getView(), RecyclerView.class), 2), "孙丽");
    }

    /** Admin: the admin's schedule tab, 会籍: each consultant's name beside the count, over the day's schedules. */
    @Test
    public void adminScheduleListsEachConsultantsSchedules() {
        server.getData().find("memberSchedules", "id", "1").addProperty("timeValue", TODAY + " 15:00");
        MainActivity main = signIn("13800000010", "fit12345", "admin_schedule");
        View page = tab(main, 0).getView();
        tap(page, "会籍");
        sees(page, "刘洋");
        sees(page, "陈晨");
        sees((View) shownWithText(page, "陈晨").getParent(), "1人");
    }

    /**
     * KPI: the home page's target entry lists each user's target and actual sales of
     * the month; a user's year chart is modified and removed; a target is created for another user.
     */
    @Test
    public void kpiTargetsAreListedModifiedRemovedAndCreated() {
        String year = TODAY.substring(0, 4);
        server.getData().find("targets", "id", "1").addProperty("year", year);
        server.getData().find("cardSales", "cardSoldId", "1").addProperty("handleCardDays", TODAY);
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage", "member");
        tap(tab(main, 0).getView(), R.id.ll_target_task);
        AdminTargetTaskActivity tasks = next(main, AdminTargetTaskActivity.class);
        AdminKPITargetFragment kpi = shown(tasks, AdminKPITargetFragment.class);
        RecyclerView users = laidOutRows(find(kpi.getView(), RecyclerView.class), 1);
        sees(users, "陈晨");
        sees(users, "20000元");
        sees(users, "3600元");

        tap(users.getChildAt(0));
        UserKpiTargetActivity chart = next(tasks, UserKpiTargetActivity.class);
        waitFor(() -> "240000".equals(read(chart, R.id.tv_year_target)));
        assertEquals("3600", read(chart, R.id.tv_year_actual));
        click(chart, R.id.tv_modify);
        CreateKPITargetActivity edit = next(chart, CreateKPITargetActivity.class);
        List<TextView> months = new ArrayList<>();
        collect(edit.findViewById(R.id.fll_content), months);
        // each month's field stands by its month, within the screen: December's holds its share of the year
        sees(edit.findViewById(R.id.fll_content), "12月");
        assertEquals("20000", read(months.get(11)));
        type(months.get(11), "30000");
        assertEquals("30000", read(months.get(11)));
        click(edit, R.id.tv_save);
        waitFor(() -> "修改成功".equals(lastToast()));
        JsonObject target = server.getData().find("targets", "userId", "10011");
        assertEquals("30000", Data.text(Data.array(target, "months").get(11).getAsJsonObject(), "amount"));
        waitFor(edit::isFinishing);

        click(chart, R.id.tv_remove);
        tap(shown(chart, com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> "移除成功".equals(lastToast()));
        assertEquals(null, server.getData().find("targets", "id", "1"));

        // Create: no user is refused, then the user picked on the staff picker (its 确定), one month's amount.
        click(kpi.getActivity(), R.id.tv_add);
        CreateKPITargetActivity create = next(tasks, CreateKPITargetActivity.class);
        click(create, R.id.tv_save);
        assertEquals("请选择员工", lastToast());
        pickStaff(create, "吴刚");
        assertEquals("吴刚", read(create.binding.tvName));
        months.clear();
        collect(create.findViewById(R.id.fll_content), months);
        type(months.get(0), "0");
        click(create, R.id.tv_save);
        assertEquals("业绩目标不能为0", lastToast());
        type(months.get(0), "8000");
        assertEquals("8000", read(months.get(0)));
        assertEquals("8000", read(create, R.id.et_total));
        click(create, R.id.tv_save);
        waitFor(() -> "创建成功".equals(lastToast()));
        assertEquals("8000", Data.text(Data.array(server.getData().find("targets", "userId", "10012"), "months").get(0).getAsJsonObject(), "amount"));
    }

    /**
     * Talk: the talk tab lists the user's daily new-customer target and today's
     * count; the target is changed, then removed, after which the tab says the feature is off.
     */
    @Test
    public void talkTargetIsListedChangedAndRemoved() {
        server.getData().find("members", "customerId", "30001").addProperty("transferTime", TODAY + " 09:00:00");
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        tap(tab(main, 0).getView(), R.id.ll_target_task);
        AdminTargetTaskActivity tasks = next(main, AdminTargetTaskActivity.class);
        tap(tasks.getWindow().getDecorView(), "谈单目标");
        AdminTalkTargetFragment talk = shown(tasks, AdminTalkTargetFragment.class);
        RecyclerView users = laidOutRows(find(talk.getView(), RecyclerView.class), 1);
        sees(users, "陈晨");
        sees(users, "3人");
        sees(users, "1人");
        tap(users.getChildAt(0));
        UserTalkTargetActivity chart = next(tasks, UserTalkTargetActivity.class);
        waitFor(() -> "1".equals(read(chart, R.id.tv_actual)));
        assertEquals("3", read(chart, R.id.tv_target));

        click(chart, R.id.tv_modify);
        CreateTalkTargetActivity edit = next(chart, CreateTalkTargetActivity.class);
        View count = edit.findViewById(R.id.nsv_count);
        waitFor(() -> "3".equals(read(count, R.id.et_value)));
        type(count.findViewById(R.id.et_value), "0");
        click(edit, R.id.tv_save);
        assertEquals("请设置拓客人数", lastToast());
        type(count.findViewById(R.id.et_value), "5");
        click(edit, R.id.tv_save);
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("5", Data.text(server.getData().find("targets", "id", "2"), "expandTarget"));
        waitFor(edit::isFinishing);

        click(chart, R.id.tv_remove);
        tap(shown(chart, com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> "移除成功".equals(lastToast()));
        assertEquals(null, server.getData().find("targets", "id", "2"));
    }

    /**
     * The report messages (type 32) open the report screens with their msgType and msgId: the
     * staff express shows the user's figures of the day; the operating statement lists the staff by
     * actual amount and re-sorts on a column tap.
     */
    @Test
    public void reportsShowTheFiguresOfTheirPeriod() {
        server.getData().find("cardSales", "cardSoldId", "1").addProperty("handleCardDays", "2026-12-14");
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        NotificationActivity messages = org.robolectric.Robolectric.buildActivity(NotificationActivity.class,
                new Intent(main, NotificationActivity.class).putExtra(NotificationActivity.MESSAGE_TYPE, 3)).setup().get();
        RecyclerView list = laidOutRows(find(messages.getWindow().getDecorView(), RecyclerView.class), 2);
        sees(list.getChildAt(0), "数据经营报表");
        sees(list.getChildAt(1), "员工快报");
        tap(list.getChildAt(1));
        UserExpressActivity express = next(messages, UserExpressActivity.class);
        RecyclerView rows = laidOutRows(find(express.getWindow().getDecorView(), RecyclerView.class), 1);
        // 周静's own sales: the card of 2026-12-01 counts in the month, not the day.
        sees(rows, "周静");
        sees(rows, "2026-12-14");
        sees(rows, "300.00");

        tap(list.getChildAt(0));
        OperatingStatementActivity statement = next(messages, OperatingStatementActivity.class);
        ViewGroup names = statement.findViewById(R.id.ll_name);
        waitFor(() -> names.getChildCount() > 4 && viewWithText(names.getChildAt(1), "陈晨") != null);
        sees(names.getChildAt(1), "陈晨");
        sees(names.getChildAt(4), "周静");
        click(statement, R.id.tv_actual_money);
        waitFor(() -> viewWithText(names.getChildAt(names.getChildCount() - 2), "陈晨") != null);
    }

    /** Today's signed bills (a screen nothing opens in this version) list today's approved sales. */
    @Test
    public void signedBillsOfTodayAreListed() {
        server.getData().find("cardSales", "cardSoldId", "2").addProperty("handleCardDays", TODAY);
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        SignBillActivity bills = org.robolectric.Robolectric.buildActivity(SignBillActivity.class, new Intent(main, SignBillActivity.class)).setup().get();
        sees(bills.findViewById(R.id.ll_content), "何军");
    }

    /**
     * Connect: the connect tab shows the user's call target half reached by today's
     * three connected calls; the target opens with its value in the edit form, is changed and removed.
     */
    @Test
    public void connectTargetIsListedChangedAndRemoved() {
        JsonObject target = new com.google.gson.Gson().fromJson("{\"id\":9,\"cid\":\"1001\",\"kind\":\"connect\",\"userId\":\"10001\","
                + "\"phoneContactTarget\":\"6\",\"phoneDurationTarget\":\"\",\"wxSingleChatTarget\":\"\",\"wxSendMessageTarget\":\"\","
                + "\"wxChatPercentageTarget\":\"\"}", JsonObject.class);
        server.getData().insert("targets", target);
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        tap(tab(main, 0).getView(), R.id.ll_target_task);
        AdminTargetTaskActivity tasks = next(main, AdminTargetTaskActivity.class);
        tap(tasks.getWindow().getDecorView(), "联系目标");
        AdminConnectTargetFragment connect = shown(tasks, AdminConnectTargetFragment.class);
        RecyclerView users = laidOutRows(find(connect.getView(), RecyclerView.class), 1);
        sees(users, "张伟");
        sees(users, "50%");
        tap(users, "电话联系个数");
        UserConnectTargetActivity chart = next(tasks, UserConnectTargetActivity.class);
        click(chart, R.id.tv_modify);
        CreateConnectTargetActivity edit = next(chart, CreateConnectTargetActivity.class);
        List<TextView> fields = new ArrayList<>();
        collect(edit.findViewById(R.id.ll_content), fields);
        assertEquals("6", read(fields.get(0)));
        type(fields.get(0), "3");
        click(edit, R.id.tv_save);
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("3", Data.text(target, "phoneContactTarget"));
        waitFor(edit::isFinishing);

        click(chart, R.id.tv_remove);
        tap(shown(chart, com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog.class).getView(), R.id.tv_confirm);
        waitFor(() -> "移除成功".equals(lastToast()));
        assertEquals(null, server.getData().find("targets", "id", "9"));
    }

    /**
     * Connect, the first target: with no connect target the tab says so; the admin's 添加目标 opens the form,
     * where a staff member from the staff picker, a target from the target picker and its value make the first one.
     */
    @Test
    public void firstConnectTargetIsAddedFromTheEmptyTab() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        tap(tab(main, 0).getView(), R.id.ll_target_task);
        AdminTargetTaskActivity tasks = next(main, AdminTargetTaskActivity.class);
        tap(tasks.getWindow().getDecorView(), "联系目标");
        AdminConnectTargetFragment connect = shown(tasks, AdminConnectTargetFragment.class);
        sees(connect.getView(), "暂未设置联系目标");
        tap(connect.getView(), "添加目标");
        CreateConnectTargetActivity create = next(tasks, CreateConnectTargetActivity.class);
        sees(create.getWindow().getDecorView(), "添加联系目标");
        click(create, R.id.tv_save);
        assertEquals("请选择员工", lastToast());

        pickStaff(create, "陈晨");
        assertEquals("陈晨", read(create, R.id.tv_name));
        click(create, R.id.tv_save);
        assertEquals("请选择联系目标", lastToast());

        click(create, R.id.ll_select_connect_target_type);
        org.robolectric.shadows.ShadowActivity.IntentForResult kinds = shadowOf(create).getNextStartedActivityForResult();
        com.welrolor.lianlian.np.view.activity.fitness.SelectUserConnectTargetActivity picker = org.robolectric.Robolectric.buildActivity(
                com.welrolor.lianlian.np.view.activity.fitness.SelectUserConnectTargetActivity.class, kinds.intent).setup().get();
        tap(picker.getWindow().getDecorView(), "电话联系个数");
        click(picker, R.id.tv_save);
        shadowOf(create).receiveResult(kinds.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        View content = create.findViewById(R.id.ll_content);
        sees(content, "电话联系个数");
        List<TextView> fields = new ArrayList<>();
        collect(content, fields);
        type(fields.get(0), "5");
        assertEquals("5", read(fields.get(0)));
        click(create, R.id.tv_save);
        waitFor(() -> "创建成功".equals(lastToast()));
        JsonObject made = server.getData().find("targets", "kind", "connect");
        assertEquals("10011 5", Data.text(made, "userId") + " " + Data.text(made, "phoneContactTarget"));
        // the tab lists the new target
        waitFor(create::isFinishing);
        sees(laidOutRows(find(connect.getView(), RecyclerView.class), 1), "陈晨");
    }

    /** The month amount fields (EditTexts) under the view, in order. */
    private static void collect(View view, List<TextView> into) {
        if (view instanceof android.widget.EditText) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The form's staff row opens the staff picker; the user searches the name's first character, taps it in the results (right under the search row) and 确定 hands it back. */
    private static void pickStaff(Activity create, String name) {
        click(create, R.id.ll_select_user);
        Intent pick = shadowOf(create).getNextStartedActivity();
        com.welrolor.lianlian.np.view.activity.fitness.SelectUserActivity2 staff = org.robolectric.Robolectric.buildActivity(
                com.welrolor.lianlian.np.view.activity.fitness.SelectUserActivity2.class, pick).setup().get();
        type(staff, R.id.et_search, name.substring(0, 1));
        tap(staff.findViewById(R.id.ll_search_view_result), name);
        View search = (View) staff.findViewById(R.id.et_search).getParent();
        int[] row = new int[2], results = new int[2];
        search.getLocationInWindow(row);
        staff.findViewById(R.id.ll_search_view).getLocationInWindow(results);
        assertEquals(row[1] + search.getHeight(), results[1]);
        click(staff, R.id.tv_confirm);
        waitFor(staff::isFinishing);
        shadowOf(create).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
    }

    /** A places count beyond the int range, typed on the group booking form, then plus and minus: the count stays as typed. */
    @Test
    public void overlongPlacesCountSurvivesPlusAndMinus() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_subscribe_schedule");
        View page = tab(main, 0).getView();
        SubscribeGroupLessonActivity form = groupBookingForm(main, page);
        View count = form.findViewById(R.id.nsv_count);
        type(count.findViewById(R.id.et_value), "99999999999");
        tap(count, R.id.tv_add);
        tap(count, R.id.tv_subtract);
        assertEquals("99999999999", read(count, R.id.et_value));
    }

    /** The report's rank column counts its rows from 1. */
    @Test
    public void reportRanksItsRowsFromOne() {
        MainActivity main = signIn("13800000010", "fit12345", "admin_homepage");
        NotificationActivity messages = org.robolectric.Robolectric.buildActivity(NotificationActivity.class,
                new Intent(main, NotificationActivity.class).putExtra(NotificationActivity.MESSAGE_TYPE, 3)).setup().get();
        RecyclerView list = laidOutRows(find(messages.getWindow().getDecorView(), RecyclerView.class), 2);
        tap(list.getChildAt(0));
        OperatingStatementActivity statement = next(messages, OperatingStatementActivity.class);
        ViewGroup names = statement.findViewById(R.id.ll_name);
        waitFor(() -> names.getChildCount() > 4);
        ViewGroup ranks = statement.findViewById(R.id.ll_index);
        sees(ranks.getChildAt(1), "1");
        sees(ranks.getChildAt(4), "2");
    }
}
