/*
 * Job kind holding an API client, a jobs repository and a session manager, all final; its first
 * two field types are the same as AdRefreshJob's.
 */
package app.jobs;

public final class SyncJob implements Job {

   public final com.vungle.warren.VungleApiClient apiClient;
   public final a7.h_2 jobsRepository;
   public final com.vungle.warren.c_2 sessionManager;

   public SyncJob(com.vungle.warren.VungleApiClient apiClient, a7.h_2 jobsRepository, com.vungle.warren.c_2 sessionManager) {
      this.apiClient = apiClient;
      this.jobsRepository = jobsRepository;
      this.sessionManager = sessionManager;
   }
}
