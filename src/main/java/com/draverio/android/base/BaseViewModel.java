package com.draverio.android.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.app.AppState;
import com.draverio.android.data.Badge;
import com.draverio.android.model.UnreadCount;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the screens' view models. The loading state and the messages are LiveData that
 * BaseActivity observes: loading shows and hides its wait dialog, a message becomes a toast.
 */
public class BaseViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<Boolean> getLoadingState() {
        return loading;
    }

    public LiveData<String> getToastMessage() {
        return message;
    }

    /**
     * Set at once on the main thread, posted from any other.
     */
    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    public void startLoading() {
        set(loading, true);
    }

    public void stopLoading() {
        set(loading, false);
    }

    public void stopLoadingWithDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(this::stopLoading, 1000);
    }

    public void showMessage(String text) {
        set(message, text);
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void showAlert(Context context, String text) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public String getString(int resId) {
        return LocaleManager.getString(resId);
    }

    /**
     * Drops the stored unread counts of the category, so its badge reads zero until the server
     * sends new ones.
     */
    public void clearBadge(Badge.Category category) {
        List<UnreadCount> unreadCounts = AppState.getUnreadCounts();
        if (unreadCounts == null) {
            return;
        }
        List<UnreadCount> kept = new ArrayList<>();
        for (UnreadCount unread : unreadCounts) {
            if (!category.name().equalsIgnoreCase(unread.getChannelId())) {
                kept.add(unread);
            }
        }
        AppState.setUnreadContent(kept);
    }
}
