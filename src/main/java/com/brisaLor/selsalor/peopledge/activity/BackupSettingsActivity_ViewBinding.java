package com.brisaLor.selsalor.peopledge.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.brisaLor.selsalor.peopledge.R;

/**
 * Fills five view fields of the given activity from ids under the root view. Each quoted name
 * matches the field it fills, and the class names the type that view must have.
 */
public class BackupSettingsActivity_ViewBinding implements Unbinder {
    private BackupSettingsActivity target;

    public BackupSettingsActivity_ViewBinding(BackupSettingsActivity backupSettingsActivity, View view) {
        this.target = backupSettingsActivity;
        backupSettingsActivity.backup_link = Utils.findRequiredViewAsType(view, R.id.backup_link, "field 'backup_link'", TextView.class);
        backupSettingsActivity.card_button_restore = Utils.findRequiredViewAsType(view, R.id.card_button_restore, "field 'card_button_restore'", CardView.class);
        backupSettingsActivity.card_button_backup = Utils.findRequiredViewAsType(view, R.id.card_button_backup, "field 'card_button_backup'", CardView.class);
        backupSettingsActivity.progress_loading_restore = Utils.findRequiredViewAsType(view, R.id.progress_loading_restore, "field 'progress_loading_restore'", GoogleProgressBar.class);
        backupSettingsActivity.progress_loading_backup = Utils.findRequiredViewAsType(view, R.id.progress_loading_backup, "field 'progress_loading_backup'", GoogleProgressBar.class);
    }

    @Override
    public void unbind() {

    }
}
