package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What the "me" side's tests share: opening a screen as its caller does and reading its rows. */
abstract class WalletTestBase extends AppTest {

    static Bundle extras(String... keyValues) {
        Bundle b = new Bundle();
        // Takes key and value pairs in order. An odd count runs past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) b.putString(keyValues[i], keyValues[i + 1]);
        return b;
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) intent.putExtras(extras);
        // setup() runs create, start and resume. Null extras give an empty intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the given one started last, with the intent it was started with. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes and removes the next started intent, so a second call sees the one after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers in flight arrive (a payment SDK's thread, say) for a short while. */
    static void settle() throws InterruptedException {
        // About 300 ms of real time, because idling the main looper alone cannot wait for another
        // thread's answer.
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // An exact 1080×4000 measure and layout makes RecyclerView bind its rows. Only rows that
        // fit in 4000px get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts of a view tree (visible TextViews), one per line. */
    static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE subtrees are skipped, so hidden labels never match.
        if (view.getVisibility() != View.VISIBLE) return;
        // An EditText is a TextView, so typed input counts too, and empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Presses the positive button of the question (an alert, not a progress dialog) showing last. */
    static void confirmDialog() {
        AlertDialog question = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded by name. The last showing
            // dialog in the list wins.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) question = (AlertDialog) d;
        }
        assertNotNull("no question showing", question);
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posts, such as the dismiss and any next request, before the test
        // goes on.
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier one already replaced by a later toast
        // is missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What Alipay's servers send the backend once a payment is made (server to server). */
    static String alipayNotifies(String outTradeNo, String totalAmount) throws Exception {
        // Only total_amount is URL-encoded; the trade number is sent as given.
        String body = "out_trade_no=" + outTradeNo + "&trade_status=TRADE_SUCCESS&total_amount="
                + URLEncoder.encode(totalAmount, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.beautymall.example/api/Pay/AlipayNotify").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Returns the backend's reply body, which the tests expect to be "success".
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
