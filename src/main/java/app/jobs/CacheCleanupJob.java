/*
 * Job kind holding a job executor, a jobs repository and a session manager; all three are final
 * and set only by the constructor.
 */
package app.jobs;

public final class CacheCleanupJob implements Job {

   public final a7.d jobExecutor;
   public final a7.h_2 jobsRepository;
   public final com.vungle.warren.c_2 sessionManager;

   public CacheCleanupJob(a7.d jobExecutor, a7.h_2 jobsRepository, com.vungle.warren.c_2 sessionManager) {
      this.jobExecutor = jobExecutor;
      this.jobsRepository = jobsRepository;
      this.sessionManager = sessionManager;
   }
}
