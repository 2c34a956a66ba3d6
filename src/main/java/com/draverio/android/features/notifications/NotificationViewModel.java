/*
 * Adds no fields or methods; every behaviour comes from BaseViewModel.
 */
package com.draverio.android.features.notifications;

import com.draverio.android.base.BaseViewModel;

public class NotificationViewModel extends BaseViewModel {
}
