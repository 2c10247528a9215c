/*
 * Extends AppTestBase with reflection into the ApiServer's private store, for setup that its
 * endpoints don't offer. An account is found by mobile in store.users and its fields are written
 * directly. Star records and bags are built through their no-arg constructors and appended to the
 * account's lists. It also waits for RecyclerView rows and reads cells, answers the latest dialog,
 * and collects views from a tree. The store's field and class names are given only as strings here
 * (users, mobile, records, bags, frozen, bagType, Store$StarRecord, Store$Bag), so renaming them
 * there breaks these helpers at run time.
 */
package com.hr.bense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/**
 * Sets the scene in the stand-in's state directly (balances, star levels, records, bags), for what
 * its endpoints can't set, and reads lists and dialogs of the screens.
 */
public abstract class SceneTestBase extends AppTestBase {

    /** Idles until the list has count rows and (unless null) row 0's view textId shows first. */
    protected static void waitForRows(Activity a, int rvId, int count, int textId, String first) {
        waitForRows((RecyclerView) a.findViewById(rvId), count, textId, first);
    }

    protected static void waitForRows(final RecyclerView rv, final int count, final int textId, final String first) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // 1 << 30 is MeasureSpec.EXACTLY, and shift binds tighter than |. This measures
                // and lays out at the current bounds, so holders for new data are bound before
                // cell reads; without it row 0 may have no holder and cell returns null.
                rv.measure(rv.getWidth() | 1 << 30, rv.getHeight() | 1 << 30);
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                // The count comes from the adapter, not from bound views; with first null only the
                // count is checked.
                return rv.getAdapter().getItemCount() == count && (first == null || first.equals(cell(rv, 0, textId)));
            }
        });
    }

    protected static String cell(RecyclerView rv, int pos, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // Null when the row has no bound holder, for example when it is scrolled off or not yet
        // laid out.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Checks the latest dialog's title and text, then taps its commit or cancel button. */
    protected static void answerDialog(String title, String count, boolean commit) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals(count, ((TextView) d.findViewById(R.id.count)).getText().toString());
        // cancle is the id as spelled in the layout. performClick must find a listener for the
        // assertion to pass.
        assertTrue(d.findViewById(commit ? R.id.commit : R.id.cancle).performClick());
    }

    /** The views of the given type under root, in tree order; with text, only TextViews showing it. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> views(View root, Class<V> type, String text) {
        List<V> out = new ArrayList<>();
        // With a non-null text the match is cast to TextView, so type must then be TextView or a
        // subclass, or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            out.add((V) root);
        }
        // Depth-first, parent before children, children in index order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return out;
    }

    protected static Object get(Object o, String name) {
        try {
            // getDeclaredField sees only fields declared on the object's own class, not inherited
            // ones.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static Object account(String mobile) {
        try {
            // Reads the server's store field, then its users list, and compares each user's mobile
            // in turn.
            for (Object u : (List<?>) get(get(server, "store"), "users")) {
                if (mobile.equals(get(u, "mobile"))) {
                    return u;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // No user in the store has that mobile.
        throw new AssertionError("no account " + mobile);
    }

    /** Sets fields of the account: name, value, name, value... */
    protected static void set(String mobile, Object... kv) {
        try {
            Object u = account(mobile);
            for (int i = 0; i < kv.length; i += 2) {
                // kv pairs work as in api: names at even indexes, values at odd ones. Field.set
                // unboxes and widens, so a narrower value type works for a field but a wider one
                // throws.
                Field f = u.getClass().getDeclaredField((String) kv[i]);
                f.setAccessible(true);
                f.set(u, kv[i + 1]);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a star record {type, state, amount, remark, ctime} to the account. */
    @SuppressWarnings("unchecked")
    protected static void addRecord(String mobile, int type, int state, long amount, String remark, long ctime) {
        try {
            // Loaded through the server's class loader, so the record is the class the store's
            // list holds.
            Class<?> c = Class.forName("apistub.Store$StarRecord", true, server.getClass().getClassLoader());
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            Object r = k.newInstance();
            // The ints and longs are boxed here and unboxed by Field.set into the record's fields.
            Object[] kv = {"type", type, "state", state, "amount", amount, "remark", remark, "ctime", ctime};
            for (int i = 0; i < kv.length; i += 2) {
                Field f = c.getDeclaredField((String) kv[i]);
                f.setAccessible(true);
                f.set(r, kv[i + 1]);
            }
            ((List<Object>) get(account(mobile), "records")).add(r);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the account a bag of the catalogue's type, started at the given time (seconds). */
    @SuppressWarnings("unchecked")
    protected static void addBag(String mobile, int typeId, long start) {
        try {
            Class<?> c = Class.forName("apistub.Store$Bag", true, server.getClass().getClassLoader());
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            Object b = k.newInstance();
            // The bag's type field receives whatever the store's bagType(typeId) returns for the
            // catalogue id.
            Method type = get(server, "store").getClass().getDeclaredMethod("bagType", int.class);
            type.setAccessible(true);
            Field f = c.getDeclaredField("type");
            f.setAccessible(true);
            f.set(b, type.invoke(get(server, "store"), typeId));
            f = c.getDeclaredField("start");
            f.setAccessible(true);
            f.set(b, start);
            ((List<Object>) get(account(mobile), "bags")).add(b);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
