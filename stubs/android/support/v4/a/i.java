// Stand-in for the support library's Fragment, on the framework Fragment: each framework
// callback calls the short one, whose base calls the framework's own.
package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.c;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {

    @Override
    public final void onAttach(Context context) {
        a(context);
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        d();
    }

    public void d() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        t();
    }

    public void t() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        e();
    }

    public void e() {
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        f();
    }

    public void f() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        v();
    }

    public void v() {
        super.onDestroy();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    public void a(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // has options menu
    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    // arguments
    public void g(Bundle args) {
        setArguments(args);
    }

    // enter transition
    public void a(Object transition) {
        setEnterTransition((Transition) transition);
    }

    public c j() {
        return (c) getActivity();
    }

    public Resources k() {
        return getResources();
    }

    public n l() {
        return new n(getFragmentManager());
    }

    // added
    public boolean o() {
        return isAdded();
    }

    public x r() {
        return new x(getLoaderManager());
    }

    public String a(int resId) {
        return getString(resId);
    }
}
