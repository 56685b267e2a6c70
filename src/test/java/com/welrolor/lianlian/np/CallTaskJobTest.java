package com.welrolor.lianlian.np;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.welrolor.context.bean.CallTask;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskActivity2;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskActivity;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskDetailsActivity;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskInfoActivity;
import com.welrolor.lianlian.np.view.activity.dial.CreateCallTaskActivity2;
import com.welrolor.lianlian.np.view.activity.dial.CreateCallTaskActivity;
import com.welrolor.lianlian.np.view.dialog.EditTaskDialog;
import com.welrolor.lianlian.np.view.dialog.SelectCallTaskModelDialog;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment2;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.ocr.view.OCRCameraActivity;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.stubserver.Data;
import com.welrolor.utils.FileUtilsKt;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Call tasks (batch dialling): the server tasks of Mine > call tasks (list, search, rename, delete,
 * import of a sheet, photo OCR, create, run) and the local (Room) tasks of the dial tab.
 */
public class CallTaskJobTest extends AppTestBase {

    private MainActivity main;
    private String lineBefore;

    @Before
    public void keepLine() {
        lineBefore = CommonDataRepo.getLocalCallType();
    }

    /** FileProvider keeps the folders of the first app in this JVM that used it (each test's app has its own). */
    @Before
    public void forgetFileRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The batch queue and the line settings a test set are the app's statics: put them back. */
    @After
    public void clearCallState() {
        WindowCacheApp.clearWindowCache();
        WindowCacheApp.setCallTotal(0);
        CommonDataRepo.setLine1Number("");
        CommonDataRepo.setLocalCallType(lineBefore == null ? "" : lineBefore);
    }

    /** Signs in as 13800000001 (user 10001) to the main screen. */
    private void signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && main.getShowViewList().size() == 4);
    }

    /** Mine > call tasks. */
    private CallTaskActivity2 openTasks() {
        signIn();
        tap(tabBar(main).getChildAt(3));
        FragmentSettingBinding setting = DataBindingUtil.getBinding(tab(main, 3).getView());
        tap(setting.llCallTask);
        return next(main, CallTaskActivity2.class);
    }

    private static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    private static RecyclerView taskList(CallTaskActivity2 tasks, int page) {
        List<CallTaskFragment2> pages = new ArrayList<>();
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallTaskFragment2) pages.add((CallTaskFragment2) f);
        }
        waitFor(() -> pages.get(page).getView() != null);
        return views(pages.get(page).getView(), RecyclerView.class).get(0);
    }

    private static String text(RecyclerView list, int row, int id) {
        waitFor(() -> list.getChildCount() > row);
        return read(list.getChildAt(row), id);
    }

    /** The shown dialog fragment of the type, once its view is there. */
    private static <T extends Fragment> T dialog(FragmentActivity in, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : in.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && !f.isRemoving()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String msg(IDialog d) {
        return read(d.getView(), R.id.tv_msg);
    }

    private JsonObject task(String id) {
        return server.getData().find("callTasks", "id", id);
    }

    private List<String> numbers(String taskId, String status) {
        List<String> out = new ArrayList<>();
        for (JsonObject n : server.getData().table("callTaskNumbers")) {
            if (Data.text(n, "taskId").equals(taskId) && (status == null || Data.text(n, "status").equals(status))) {
                out.add(Data.text(n, "customerPhone"));
            }
        }
        return out;
    }

    /** Opens the title bar's menu (its button) and picks the entry; returns what that starts. */
    private static Intent menu(Activity screen, int button, int entry) {
        tap(screen.findViewById(button));
        View decor = screen.getWindow().getDecorView();
        waitFor(() -> !views(decor, AttachListPopupView.class).isEmpty());
        RecyclerView rows = views(views(decor, AttachListPopupView.class).get(0), RecyclerView.class).get(0);
        waitFor(() -> rows.getChildCount() > entry);
        tap(rows.getChildAt(entry));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void taskListShowsSearchesRenamesAndDeletes() {
        CallTaskActivity2 tasks = openTasks();
        RecyclerView running = taskList(tasks, 0);
        waitFor(() -> running.getAdapter() != null && running.getAdapter().getItemCount() == 2);
        assertEquals("展会名单", text(running, 0, R.id.tv_name));
        assertEquals("老客户回访", text(running, 1, R.id.tv_name));
        assertEquals("50%（2/4）", text(running, 1, R.id.tv_progress));
        assertEquals("25%（1/4）", text(running, 1, R.id.tv_success_rate));
        View decor = tasks.getWindow().getDecorView();
        tap(decor, "已完成");
        RecyclerView finished = taskList(tasks, 1);
        waitFor(() -> finished.getAdapter() != null && finished.getAdapter().getItemCount() == 1);
        assertEquals("上月活动", text(finished, 0, R.id.tv_name));
        tap(decor, "进行中");

        // search by part of the name
        click(tasks, R.id.tv_search);
        type(tasks, R.id.et_search, "回访");
        waitFor(() -> running.getAdapter().getItemCount() == 1 && text(running, 0, R.id.tv_name).equals("老客户回访"));

        // rename
        tap(running.getChildAt(0), R.id.tv_edit);
        EditTaskDialog edit = dialog(tasks, EditTaskDialog.class);
        assertEquals("老客户回访", read(edit.getView(), R.id.et_name));
        type(edit.getView().findViewById(R.id.et_name), "");
        tap(edit.getView(), R.id.tv_confirm);
        assertEquals("任务名称不能为空", lastToast());
        type(edit.getView().findViewById(R.id.et_name), "老客户回访二期");
        tap(edit.getView(), R.id.tv_confirm);
        waitFor(() -> Data.text(task("7001"), "taskName").equals("老客户回访二期"));
        type(tasks, R.id.et_search, "");
        waitFor(() -> running.getAdapter().getItemCount() == 2 && text(running, 1, R.id.tv_name).equals("老客户回访二期"));

        // delete, after the confirmation
        tap(running.getChildAt(0), R.id.tv_del);
        IDialog ask = dialog(tasks, IDialog.class);
        assertEquals("确定删除吗？", msg(ask));
        tap(ask.getView(), R.id.tv_confirm);
        waitFor(() -> running.getAdapter().getItemCount() == 1);
        assertNull(task("7002"));
        assertTrue(numbers("7002", null).isEmpty());
    }

    /**
     * A sheet as a spreadsheet writes it (a header, 13655550101 twice as numeric cells, "136-5555-0102",
     * "13655550103", the bad "55512") lists each number once on the create screen, which refuses the bad one
     * until it is unticked and then saves the task; a sheet over 80 KB is refused, a photo finds no number.
     */
    @Test
    public void importedSheetAndPhotoFeedTheCreateScreen() throws Exception {
        CallTaskActivity2 tasks = openTasks();
        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "numbers.xlsx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(sheet))) {
            zip.putNextEntry(new ZipEntry("xl/sharedStrings.xml"));
            zip.write("<sst><si><t>电话</t></si><si><t>136-5555-0102</t></si><si><t>13655550103</t></si><si><t>55512</t></si></sst>"
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(("<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c></row>"
                    + "<row r=\"2\"><c r=\"A2\" s=\"1\"><v>1.3655550101E10</v></c></row><row r=\"3\"><c r=\"A3\"><v>13655550101</v></c></row>"
                    + "<row r=\"4\"><c r=\"A4\" t=\"s\"><v>1</v></c></row><row r=\"5\"><c r=\"A5\" t=\"s\"><v>2</v></c></row>"
                    + "<row r=\"6\"><c r=\"A6\" t=\"s\"><v>3</v></c></row></sheetData></worksheet>").getBytes(StandardCharsets.UTF_8));
        }
        // a sheet of more than 80 KB is refused before it is uploaded
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.xlsx");
        Files.write(big.toPath(), new byte[90 * 1024]);
        int stored = server.getData().objectNames().size();
        Intent again = menu(tasks, R.id.tv_add, 0);
        shadowOf(tasks).receiveResult(again, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        assertEquals("数据量过大，请删减后重试", msg(dialog(tasks, IDialog.class)));
        assertEquals(stored, server.getData().objectNames().size());
        tap(dialog(tasks, IDialog.class).getView(), R.id.tv_confirm);

        // a gallery image goes to OCR, which recognises nothing here
        Intent gallery = menu(tasks, R.id.tv_add, 1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(tasks).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "没有识别到有效的电话号码".equals(lastToast()));
        assertTrue(server.getData().objectNames().stream().anyMatch(n -> n.startsWith("ipufiles/temp/") && n.endsWith(".jpg")));
        assertNull(shadowOf(tasks).getNextStartedActivity());

        Intent pick = menu(tasks, R.id.tv_add, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(tasks).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        CreateCallTaskActivity2 create = next(tasks, CreateCallTaskActivity2.class);
        ViewGroup rows = create.findViewById(R.id.ll_content);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) shown.add(read(rows.getChildAt(i), R.id.tv_phone));
        assertEquals(List.of("13655550101", "13655550102", "13655550103", "55512"), shown);
        assertTrue(server.getData().objectNames().stream().anyMatch(n -> n.startsWith("ipufiles/excel-phone/") && n.contains("10001_")));

        TextView save = ((CommonTitleBar) create.findViewById(R.id.titleBar)).getRightTextView();
        tap(save);
        assertEquals("55512 号码格式错误", lastToast());
        tap(rows.getChildAt(3), R.id.ll_checked);
        tap(save);
        waitFor(() -> server.getData().table("callTasks").size() == 5);
        JsonObject made = server.getData().table("callTasks").get(4);
        assertTrue(Data.text(made, "taskName").matches("任务\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of("13655550101", "13655550102", "13655550103"), numbers(Data.text(made, "id"), "0"));
        waitFor(create::isFinishing);
    }

    /**
     * The camera entry while the system rebuilds the task screen behind the camera: the photo is still read when the
     * camera answers, put to the object store and recognised (no number in it).
     */
    @Test
    public void cameraPhotoIsReadAfterTheScreenWasRebuilt() throws Exception {
        signIn();
        tap(tabBar(main).getChildAt(3));
        tap(((FragmentSettingBinding) DataBindingUtil.getBinding(tab(main, 3).getView())).llCallTask);
        ActivityController<CallTaskActivity2> screen = opened(main, CallTaskActivity2.class);
        menu(screen.get(), R.id.tv_add, 2);   // the camera starts once the permission check answered
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent capture = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        screen.recreate();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(FileUtilsKt.getImagePath(screen.get()), out.getLastPathSegment()));
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // as a device decodes: no picture where there is no file
        shadowOf(screen.get()).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> "没有识别到有效的电话号码".equals(lastToast()));
        assertTrue(server.getData().objectNames().stream().anyMatch(n -> n.startsWith("ipufiles/temp/") && n.endsWith(".jpg")));
        screen.pause().stop().destroy();
    }

    /** The file store refuses the sheet, the gallery image and the camera photo (signed with a key not its own): each time the spinner closes and the user is told. */
    @Test
    public void sheetAndPhotosNotUploadedSaySo() throws Exception {
        CallTaskActivity2 tasks = openTasks();
        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "numbers.xlsx");
        Files.write(sheet.toPath(), new byte[]{'P', 'K', 3, 4});
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET, "not-the-store-key");
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT, server.getUrl().replaceAll("/$", ""));
        try {
            for (int entry = 0; entry < 3; entry++) {
                ShadowToast.reset();
                Intent started = menu(tasks, R.id.tv_add, entry);
                if (entry == 2) {   // the camera starts once the permission check answered
                    waitFor(() -> shadowOf(tasks).peekNextStartedActivity() != null);
                    started = shadowOf(tasks).getNextStartedActivity();
                    Uri out = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(FileUtilsKt.getImagePath(tasks), out.getLastPathSegment()));
                }
                shadowOf(tasks).receiveResult(started, Activity.RESULT_OK, entry == 2 ? null : new Intent().setData(Uri.fromFile(entry == 0 ? sheet : photo)));
                waitFor(() -> "上传失败".equals(lastToast()));
                assertTrue(!loadingShown());
            }
        } finally {
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET);
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT);
        }
    }

    @Test
    public void runTaskFiltersCallsAndTakesTheNextNumber() throws Exception {
        CallTaskActivity2 tasks = openTasks();
        RecyclerView running = taskList(tasks, 0);
        waitFor(() -> running.getAdapter() != null && running.getAdapter().getItemCount() == 2);
        waitFor(() -> running.getChildCount() == 2);
        tap(running.getChildAt(1));
        // its own controller, so the screen is destroyed at the end (it would hear later tests' bus events)
        org.robolectric.android.controller.ActivityController<CallTaskInfoActivity> screen =
                org.robolectric.Robolectric.buildActivity(CallTaskInfoActivity.class, shadowOf(tasks).getNextStartedActivity()).setup();
        CallTaskInfoActivity info = screen.get();
        RecyclerView numbers = views(info.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitFor(() -> numbers.getAdapter().getItemCount() == 4);
        assertEquals("2", read(info, R.id.tv_total));
        assertEquals("1", read(info, R.id.tv_success));
        assertEquals("25%", read(info, R.id.tv_rate));
        // each number stands in one row with its result and its call button
        waitFor(() -> numbers.getChildCount() == 4);
        assertEquals("已接通", read(numbers.getChildAt(0), R.id.tv_result));
        click(info, R.id.rb_2);
        waitFor(() -> numbers.getAdapter().getItemCount() == 2);

        // the SIP line does no batch
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIP.getType());
        click(info, R.id.rb_0);
        tap(info.getWindow().getDecorView(), "开始外呼");
        assertEquals("SIP模式不支持批量外呼", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_txt)).getText().toString());

        // on the SIM line, a row's call and the batch hand the number on to the SIM line's manager,
        // which refuses while the line's number is not verified
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIM.getType());
        CommonDataRepo.setLine1Number("13800000001");
        waitFor(() -> numbers.getAdapter().getItemCount() == 4 && numbers.getChildCount() == 4);
        tap(numbers.getChildAt(2), R.id.ll_call);
        IDialog refused = dialog(info, IDialog.class);
        assertEquals("您有未认证的号码\n13800000001", msg(refused));
        tap(refused.getView(), R.id.tv_cancel);
        click(info, R.id.ll_start_call);
        SelectCallTaskModelDialog model = dialog(info, SelectCallTaskModelDialog.class);
        tap(model.getView(), R.id.fl_auto);
        tap(model.getView(), R.id.tv_confirm);
        assertEquals(1, CommonDataRepo.getCallTaskModel());
        waitFor(() -> numbers("7001", "0").equals(List.of("13912347004")));
        IDialog again = dialog(info, IDialog.class);
        assertEquals("您有未认证的号码\n13800000001", msg(again));
        tap(again.getView(), R.id.tv_cancel);

        // authorised, a row's call dials; when it ends, its upload tells the task the number was answered
        grantCallPermissions();
        setSimLine("13800000001", "1");
        RecordJobTest.callWithRecording("13912347004");
        waitFor(() -> numbers.getChildCount() == 4 && "13912347004".equals(read(numbers.getChildAt(3), R.id.tv_phone)));
        tap(numbers.getChildAt(3), R.id.ll_call);
        waitFor(() -> { Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction()); });
        new com.welrolor.lianlian.np.ifaceimpl.OnPhoneStateChangedListenerImpl2().onDisConnectedListener();
        waitFor(() -> numbers("7001", "0").isEmpty());
        assertEquals("0", Data.text(server.getData().find("callTaskNumbers", "customerPhone", "13912347004"), "callResultInt"));
        screen.pause().stop().destroy();

        // back on the list, which still shows what it read before the calls: a drag reads it again, and the task,
        // all its numbers called, is no longer running
        assertEquals("50%（2/4）", text(running, 1, R.id.tv_progress));
        pull(running);
        waitFor(() -> running.getAdapter().getItemCount() == 1);
        assertEquals("展会名单", text(running, 0, R.id.tv_name));
    }

    /** Clicks the row of the shown XPopup list (in a dialog) whose text is given. */
    private static void pick(String row) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).get(0);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (TextView t : views(rows.getChildAt(i), TextView.class)) {
                if (t.getText().toString().equals(row)) {
                    tap(rows.getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + row);
    }

    /** The local task's rows in Room (read off the main thread). */
    private static List<CallTaskDetails> localRows() {
        List<CallTaskDetails> rows = new ArrayList<>();
        try {
            io(() -> rows.addAll(AppDBManager.getCallTaskDetailsDao().queryById(9000L)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows;
    }

    private static void io(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    /** The dial tab's tip opens the local tasks. */
    private CallTaskActivity openLocalTasks() {
        tap(tabBar(main).getChildAt(2));
        tap(tab(main, 2).getView(), R.id.tv_tip);
        return next(main, CallTaskActivity.class);
    }

    @Test
    public void localTasksFromTheDialTab() throws Exception {
        signIn();
        io(() -> {
            CallTask task = new CallTask();
            task.setId(9000L);
            task.setName("本地任务");
            task.setStatus(1);
            task.setTotal(3);
            task.setCtime("2026-12-14 10:00:00");
            task.setExecuteTime("");
            AppDBManager.getCallTaskDao().insert(task);
            List<CallTaskDetails> rows = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                CallTaskDetails d = new CallTaskDetails();
                d.setId(9000L + i);
                d.setTaskId(9000L);
                d.setCallee("1391234500" + i);
                d.setCtime("2026-12-14 10:00:00");
                rows.add(d);
            }
            AppDBManager.getCallTaskDetailsDao().insert(rows);
        });
        CallTaskActivity tasks = openLocalTasks();
        RecyclerView cards = null;
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallTaskFragment && cards == null) cards = views(f.getView(), RecyclerView.class).get(0);
        }
        RecyclerView running = cards;
        waitFor(() -> running.getChildCount() == 1
                && read(running.getChildAt(0), R.id.tv_name).equals("进度:0/3"));
        tap(running.getChildAt(0), R.id.ll_root);
        CallTaskDetailsActivity details = next(tasks, CallTaskDetailsActivity.class);
        RecyclerView numbers = views(details.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitFor(() -> numbers.getChildCount() == 3);
        assertEquals("13912345001", read(numbers.getChildAt(0), R.id.tv_phone));

        // mark done; delete a row; create a customer from a row
        tap(numbers.getChildAt(0), R.id.ll_change_status);
        waitFor(() -> localRows().get(0).getStatus() == 1);
        int[] executed = new int[1];
        io(() -> executed[0] = AppDBManager.getCallTaskDao().queryRunning().blockingFirst().get(0).getExecuted());
        assertEquals(1, executed[0]);
        seen(numbers.getChildAt(2)).performLongClick();
        pick("删除这一条");
        waitFor(() -> localRows().size() == 2);
        seen(numbers.getChildAt(1)).performLongClick();
        pick("创建客户");
        Intent create = shadowOf(details).getNextStartedActivity();
        assertEquals("13912345002", ((Customer) create.getSerializableExtra("customer")).getPhone());

        // a row's call (after the call mode is chosen) goes to the SIM line's manager, which refuses
        // while the line's number is not verified
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIM.getType());
        CommonDataRepo.setLine1Number("13800000001");
        tap(numbers.getChildAt(1), R.id.ll_call);
        tap(dialog(details, SelectCallTaskModelDialog.class).getView(), R.id.tv_confirm);
        assertEquals("您有未认证的号码\n13800000001", msg(dialog(details, IDialog.class)));

        // delete the task from the menu
        click(details, R.id.ll_menu);
        seen(details.findViewById(R.id.ll_menu_content));
        click(details, R.id.ll_delete);
        waitFor(details::isFinishing);
        io(() -> assertTrue(AppDBManager.getCallTaskDao().queryRunning().blockingFirst().isEmpty()));
    }

    /** Dial tab > local tasks > the photo entry: the camera screen once the camera has written its photo. */
    private OCRCameraActivity photoForLocalTask() throws Exception {
        signIn();
        CallTaskActivity tasks = openLocalTasks();
        Intent scan = menu(tasks, R.id.iv_menu, 1);
        assertEquals(1, scan.getIntExtra("keyType", 0));
        OCRCameraActivity camera = Robolectric.buildActivity(OCRCameraActivity.class, scan).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(camera.getIntent().getStringExtra("outputFilePath"), out.getLastPathSegment()).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        return camera;
    }

    @Test
    public void localTaskFromAPhotoFindsNoNumbers() throws Exception {
        CreateCallTaskActivity create = next(photoForLocalTask(), CreateCallTaskActivity.class);
        // the photo is put to the object store and read by the OCR stand-in, which finds no number
        waitFor(() -> server.getData().objectNames().stream().anyMatch(n -> n.startsWith("ipufiles/temp/")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) create.findViewById(R.id.ll_content)).getChildCount());
        tap(((CommonTitleBar) create.findViewById(R.id.titleBar)).getRightTextView());
        assertEquals("数据列表不能为空", lastToast());
    }

    /** Whether the app's loading window is up. */
    private static boolean loadingShown() {
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) if (view.findViewById(R.id.loading) != null) return true;
        return false;
    }

    /** The file store refuses the photo (signed with a key not its own): nothing is recognised, and the spinner closes. */
    @Test
    public void localTaskFromAPhotoNotUploadedClosesTheSpinner() throws Exception {
        OCRCameraActivity camera = photoForLocalTask();
        // the storage client is built again for the address written another way, with a key not the store's
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET, "not-the-store-key");
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT, server.getUrl().replaceAll("/$", ""));
        // each spinner closes itself after 6 s, whichever spinner is up by then: those shown so far close first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        long shown = android.os.SystemClock.uptimeMillis();
        next(camera, CreateCallTaskActivity.class);
        waitFor(() -> !loadingShown());
        assertTrue("closed by the empty result, not by its own 6 s limit", android.os.SystemClock.uptimeMillis() - shown < 6000);
        assertTrue(server.getData().objectNames().stream().noneMatch(n -> n.startsWith("ipufiles/temp/")));
    }

    /** Local tasks > 文件导入 while the file store refuses the sheet (signed with a key not its own): the spinner closes and the user is told. */
    @Test
    public void localTaskSheetNotUploadedSaysSo() throws Exception {
        signIn();
        CallTaskActivity tasks = openLocalTasks();
        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "numbers.xlsx");
        Files.write(sheet.toPath(), new byte[]{'P', 'K', 3, 4});
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET, "not-the-store-key");
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT, server.getUrl().replaceAll("/$", ""));
        try {
            Intent pick = menu(tasks, R.id.iv_menu, 0);
            shadowOf(tasks).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
            waitFor(() -> "上传失败".equals(lastToast()));
            assertTrue(!loadingShown());
        } finally {
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET);
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT);
        }
    }
}
