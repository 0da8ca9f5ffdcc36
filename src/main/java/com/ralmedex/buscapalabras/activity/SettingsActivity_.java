/*
 * Concrete settings activity that shows the preference layout and calls afterViews once its
 * content is set. It also offers a builder for starting it from a Fragment. onCreate installs its
 * own OnViewChangedNotifier around super.onCreate, so this activity registers on that notifier,
 * and then sets the layout. Every setContentView overload triggers onViewChanged. IntentBuilder
 * targets SettingsActivity_ from the fragment's host activity and starts it for a result.
 */
package com.ralmedex.buscapalabras.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedex.buscapalabras.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_
    extends SettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void injectAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The fragment must be attached, because the builder's constructor reads its activity to use
     * as the context.
     */
    public static SettingsActivity_.IntentBuilder intentFor(Fragment fragment) {
        return new SettingsActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_preference);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SettingsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private Fragment fragmentActivity;

        /**
         * The fragment is stored as fragmentActivity, which is non-null after this dereference.
         * startForResult therefore starts the activity from it, and the result returns to that
         * fragment.
         */
        public IntentBuilder(Fragment fragmentActivity) {
            super(fragmentActivity.getActivity(), SettingsActivity_.class);
            this.fragmentActivity = fragmentActivity;
        }

        /**
         * Tries the starters in order: the stored fragmentActivity, then the fragment field, then
         * an Activity context, then a plain context. From JELLY_BEAN on, the launch options are
         * passed along. A non-Activity context cannot receive a result, so requestCode is dropped
         * on that path.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentActivity!= null) {
                fragmentActivity.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned starter wraps the same context that the intent was built from.
            return new PostActivityStarter(context);
        }

    }

}
