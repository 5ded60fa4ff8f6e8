package com.seltera.sunmesing.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.communication.CommActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** communication.CommActivity (#74), the address book by groups, as its callers open it (extra targetId). */
public class CommTest extends MessageScreens {

    /**
     * Always opened with targetId 1002, as its callers pass one; the tests vary only who is logged
     * in.
     */
    private CommActivity addressBook() {
        return open(CommActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommActivity.class)
                .putExtra(MyApplication.TARGET_ID, "1002"));
    }

    @Test
    public void theAddressBookListsMyGroupsAndTheirContacts() throws Exception {
        login("13800000001", "123456");
        CommActivity book = addressBook();
        View list = book.findViewById(R.id.recyclerView);
        waitForText(list, "我的客户(1)");
        assertEquals("通讯录", ((TextView) book.findViewById(R.id.txt_title)).getText().toString());

        // Tapping a group header unfolds its contacts in the same list.
        tapText(list, "我的客户(1)");
        waitForText(list, "李小花");
        assertTrue(shown(list), shown(list).contains("李小花\n邀请人：张美丽"));
    }

    @Test
    public void aContactGroupedAndRemarkedFromTheChatShowsInTheAddressBook() throws Exception {
        loginWithIm("13800000002", "654321");
        ChatJGActivity chat = open(ChatJGActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatJGActivity.class)
                .putExtra(MyApplication.TARGET_ID, "1001"));

        // 设置分组 → +新建分组 "闺蜜"
        menu(chat, R.id.tv_group);
        // This first 设置分组 dialog offers +新建分组, which opens an input dialog for the group's name.
        AlertDialog groups = waitForAlert();
        tapText(groups.getWindow().getDecorView(), "+新建分组");
        type(ShadowDialog.getLatestDialog(), "闺蜜");
        waitForTip("新建分组成功！");

        // 设置分组 → tick 闺蜜 → 确定
        menu(chat, R.id.tv_group);
        AlertDialog again = waitForAlert();
        ListView items = again.getListView();
        // Item 0 is taken to be 闺蜜, the group just made.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTip("更新分组成功！");

        // 设置备注 "美丽姐"
        menu(chat, R.id.tv_Remarks);
        type(ShadowDialog.getLatestDialog(), "美丽姐");
        waitForTip("设置备注成功！");

        // Opened only after the changes, so it loads them.
        CommActivity book = addressBook();
        View list = book.findViewById(R.id.recyclerView);
        waitForText(list, "闺蜜(1)");
        tapText(list, "闺蜜(1)");
        waitForText(list, "美丽姐");
    }

    /** Opens the chat's menu (the top-right button) and taps one of its entries. */
    private static void menu(ChatJGActivity chat, int entry) {
        // img_right2 opens a dialog holding the menu entries; the idle lets it show before the
        // entry is looked up.
        chat.findViewById(R.id.img_right2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForAlert() {
        // Both the type and the shown state are checked, since the menu before it is also a
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types text into an input dialog (CommomDialog) and confirms it. */
    private static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_commom_content)).setText(text);
        dialog.findViewById(R.id.tv_commom_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
