/*
 * Static helpers that run FragmentManager transactions on the activity's R.id.fragment_container.
 * Every fragment they place is tagged with its class's simple name so that later calls can find it
 * again. The add variants give the incoming fragment a fade or right-side slide enter transition.
 * They then either show an already-added instance with the same tag or replace the container's
 * content, and they differ in whether a back stack entry is recorded. The pop variants remove a
 * fragment and pop the back stack, has searches current fragments by tag, and each method catches
 * its own exceptions, so failures appear only as debug log lines or not at all.
 */
package com.draverio.android.utils;

import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draverio.android.R;

public class FragmentHandler
{
  private static final String TAG = "FragmentHandler";
  
  public static void addFragment (FragmentActivity activity, Fragment fragment)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      // Custom animations are set only in this variant; they apply to whichever of the show or
      // replace operations below gets committed.
      fragmentTransaction.setCustomAnimations (R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
      Transition enterTransition = new Fade (Fade.IN);
      enterTransition.setDuration (500L);
      fragment.setEnterTransition (enterTransition);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      // If a fragment of the same class is already added, that instance is shown and the
      // passed one is never added. No back stack entry is created in that case.
      Fragment view = fragmentManager.findFragmentByTag (fragment.getClass ().getSimpleName ());
      if (view != null && view.isAdded ())
      {
        fragmentTransaction.show (view).commit ();
      }
      
      else
      {
        fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).addToBackStack (null).commit ();
      }
    }
    
    catch (Exception e)
    {
      // Any failure, such as a commit after the activity has saved its state, is only logged at
      // debug level.
      Log.d (TAG, e.toString ());
    }
  }
  
  /**
   * Same lookup-then-show-or-replace flow as addFragment, but with a 300 ms slide in from the
   * right and no custom animations.
   */
  public static void addFragmentWithSlide (FragmentActivity activity, Fragment fragment)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      Slide slide = new Slide (Gravity.RIGHT);
      slide.setDuration (300);
      fragment.setEnterTransition (slide);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      Fragment _fragment = fragmentManager.findFragmentByTag (fragment.getClass ().getSimpleName ());
      if (_fragment != null && _fragment.isAdded ())
      {
        fragmentTransaction.show (_fragment).commit ();
      }
      
      else
      {
        fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).addToBackStack (null).commit ();
      }
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
  }
  
  public static void addFragmentWithoutBackstack (FragmentActivity activity, Fragment fragment)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      Transition enterTransition = new Fade (Fade.IN);
      enterTransition.setDuration (500L);
      fragment.setEnterTransition (enterTransition);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      Fragment view = fragmentManager.findFragmentByTag (fragment.getClass ().getSimpleName ());
      if (view != null && view.isAdded ())
      {
        fragmentTransaction.show (view).commit ();
      }
      
      else
      {
        // A back stack entry is recorded only when exactly one entry already exists; with zero,
        // two or more entries the replace is committed without one, so Back does not return to the
        // fragment it replaced.
        if (fragmentManager.getBackStackEntryCount () == 1)
        {
          fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).addToBackStack (null).commit ();
        }
        
        else
        {
          fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).commit ();
        }
      }
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
  }
  
  /**
   * This overload reaches the manager through currentFragment's activity and always replaces, with
   * no check for an existing instance; a detached currentFragment returns a null activity, and the
   * resulting exception is logged.
   */
  public static void addFragment (Fragment currentFragment, Fragment fragment)
  {
    try
    {
      FragmentTransaction fragmentTransaction = currentFragment.getActivity ().getSupportFragmentManager ().beginTransaction ();
      Transition enterTransition = new Fade (Fade.IN);
      enterTransition.setDuration (500L);
      fragment.setEnterTransition (enterTransition);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).addToBackStack (null).commit ();
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
  }
  
  public static void addBaseFragment (FragmentActivity activity, Fragment fragment)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      // popBackStack is asynchronous, so this clear is queued ahead of the replace committed
      // below, and once both run the new fragment's transaction is the only back stack entry.
      fragmentManager.popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      Transition enterTransition = new Fade (Fade.IN);
      enterTransition.setDuration (500L);
      fragment.setEnterTransition (enterTransition);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      fragmentTransaction.replace (R.id.fragment_container, fragment, fragment.getClass ().getSimpleName ()).addToBackStack (null).commit ();
    }
    
    catch (Exception e)
    {
      Log.d (TAG, e.toString ());
    }
  }
  
  public static void pop (Fragment fragment)
  {
    // Delegates with the fragment's own activity; a detached fragment yields a null activity, and
    // the delegate's empty catch swallows the failure.
    pop (fragment.getActivity (), fragment);
  }
  
  public static void pop (FragmentActivity activity, Fragment fragment)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      Transition enterTransition = new Fade (Fade.OUT);
      enterTransition.setDuration (500L);
      // The fade-out goes on the exit transition because this fragment is the one leaving.
      fragment.setExitTransition (enterTransition);
      fragment.setAllowEnterTransitionOverlap (true);
      fragment.setAllowReturnTransitionOverlap (true);
      // The remove and the popBackStack call are both queued and run in this order.
      fragmentTransaction.remove (fragment);
      fragmentTransaction.commit ();
      fragmentManager.popBackStack ();
    }
    
    catch (Exception e)
    {
    }
  }
  
  public static void pop (FragmentActivity activity)
  {
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
      // The guard prevents get(0) on an empty list; the fragment removed is whichever comes first
      // in getFragments() order.
      if (fragmentManager.getFragments ().size () > 0)
      {
        Transition enterTransition = new Fade (Fade.OUT);
        enterTransition.setDuration (500L);
        fragmentManager.getFragments ().get (0).setExitTransition (enterTransition);
        fragmentTransaction.remove (fragmentManager.getFragments ().get (0));
        fragmentTransaction.commit ();
        fragmentManager.popBackStack ();
      }
    }
    
    catch (Exception e)
    {
    }
  }
  
  /**
   * Compares each fragment's tag case-insensitively with tag, which matches the class simple names
   * used by the add methods; an exception ends the search and leaves the result false.
   */
  public static boolean has (FragmentActivity activity, String tag)
  {
    boolean found = false;
    
    try
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager ();
      if (fragmentManager.getFragments ().size () > 0)
      {
        for (Fragment fragment : fragmentManager.getFragments ())
        {
          if (fragment.getTag ().equalsIgnoreCase (tag))
          {
            found = true;
            break;
          }
        }
      }
    }
    
    catch (Exception e)
    {
    }
    return found;
  }
}
