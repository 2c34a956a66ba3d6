/*
 * Thin wrappers over the platform JobScheduler for jobs that are identified by an integer id and
 * run by the service class passed in. schedule registers a persisted periodic job that needs any
 * network. The runJob overloads register one-off persisted jobs that carry extras. isJobServiceOn
 * looks for a pending job with a given id, and the cancel methods remove one job or all of them.
 * The scheduling calls log success or failure under the service's simple class name.
 */
package com.draverio.android.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Log;

import com.draverio.android.data.Constants;
import com.draverio.android.features.reminders.model.Reminder;

import java.util.List;

public class JobUtil
{
  /**
   * Scans this app's pending jobs one by one for a matching id; the service lookup is not
   * null-checked here, so a null scheduler throws to the caller.
   */
  public static boolean isJobServiceOn (Context context, int jobId)
  {
    boolean hasBeenScheduled = false;
    JobScheduler js = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
    List<JobInfo> jobs = js.getAllPendingJobs ();
    
    for (JobInfo jobInfo : jobs)
    {
      if (jobInfo.getId () == jobId)
      {
        hasBeenScheduled = true;
        break;
      }
    }
    return hasBeenScheduled;
  }
  
  public static void schedule (Context context,
                               int jobId,
                               Class<?> cls,
                               long interval)
  {
    // Nothing is caught in this method, so a builder or scheduler exception reaches the caller;
    // scheduling with an id already in use replaces the existing job.
    ComponentName serviceComponent = new ComponentName (context, cls);
    // interval is in milliseconds, as setPeriodic expects.
    JobInfo.Builder builder = new JobInfo.Builder (jobId, serviceComponent)
                              .setRequiredNetworkType (JobInfo.NETWORK_TYPE_ANY)
                              .setPersisted (true)
                              .setPeriodic (interval);
    
    JobScheduler js = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
    int result = js.schedule (builder.build ());
    if (result == JobScheduler.RESULT_SUCCESS)
    {
      Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduled");
    }
    
    else
    {
      Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduling failed");
    }
  }
  
  public static void runJob (Context context, int jobId, Class<?> cls)
  {
    PersistableBundle bundle = new PersistableBundle ();
    // The extras carry a "run" flag set to true for the job service to read.
    bundle.putBoolean ("run", true);
    try
    {
      ComponentName serviceComponent = new ComponentName (context, cls);
      // A 1 ms minimum latency and a 1 ms override deadline make the job due almost at once,
      // whatever other constraints apply.
      JobInfo.Builder builder = new JobInfo.Builder (jobId, serviceComponent)
                                .setPersisted (true)
                                .setMinimumLatency (1)
                                .setOverrideDeadline (1)
                                .setExtras (bundle);
      JobScheduler js = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
      int result = js.schedule (builder.build ());
      if (result == JobScheduler.RESULT_SUCCESS)
      {
        Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduled");
      }
      
      else
      {
        Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduling failed");
      }
      
    }
    
    catch (Exception e)
    {
      Log.d ("JobUtil", e.toString ());
    }
  }
  
  public static void runJob (Context context,
                             int jobId,
                             Class<?> cls,
                             Reminder reminder)
  {
    try
    {
      ComponentName serviceComponent = new ComponentName (context, cls);
      PersistableBundle bundle = new PersistableBundle ();
      // The reminder travels as JSON text because PersistableBundle holds only simple types;
      // toJson yields an empty string if serialisation fails.
      bundle.putString (Constants.EXTRAS.REMINDER, JsonUtil.toJson (reminder));
      
      // A zero override deadline with no minimum latency makes the job due immediately; failures
      // below are swallowed without logging.
      JobInfo.Builder builder = new JobInfo.Builder (jobId, serviceComponent)
                                .setPersisted (true)
                                .setOverrideDeadline (0)
                                .setExtras (bundle);
      
      JobScheduler js = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
      int result = js.schedule (builder.build ());
      if (result == JobScheduler.RESULT_SUCCESS)
      {
        Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduled");
      }
      
      else
      {
        Log.d (cls.getSimpleName (), cls.getSimpleName () + ": Job scheduling failed");
      }
    }
    
    catch (Exception e)
    {
    
    }
  }
  
  public static void cancelAllJobs (Context context)
  {
    JobScheduler tm = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
    if (tm != null)
    {
      // Cancels every job this app has scheduled, whatever its id.
      tm.cancelAll ();
    }
  }
  
  public static void cancelJob (Context context, int jobId)
  {
    try
    {
      JobScheduler tm = (JobScheduler) context.getSystemService (Context.JOB_SCHEDULER_SERVICE);
      if (tm != null)
      {
        tm.cancel (jobId);
      }
    }
    
    catch (Exception e)
    {
    
    }
  }
}
