// Stand-in for the support library's Fragment (short name i), written for this app: it runs on the
// framework's android.app.Fragment, and each framework callback calls its short-named twin.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {

  @Override public void onAttach(Context context) {
    a(context);
  }

  /** onAttach */
  public void a(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    a(savedInstanceState);
  }

  /** onCreate */
  public void a(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return a(inflater, container, savedInstanceState);
  }

  /** onCreateView */
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onDestroyView() {
    f();
  }

  /** onDestroyView */
  public void f() {
    super.onDestroyView();
  }

  /** getContext */
  public Context i() {
    return getContext();
  }

  /** getActivity */
  public Activity j() {
    return getActivity();
  }

  /** startActivity */
  public void a(Intent intent) {
    startActivity(intent);
  }

  /** setArguments */
  public void g(Bundle args) {
    setArguments(args);
  }

  /** getString */
  public String a(int resId, Object... formatArgs) {
    return getString(resId, formatArgs);
  }
}
