/*
 * Job kind whose state is an API client and a jobs repository, both final and set once by the
 * constructor.
 */
package app.jobs;

public final class AdRefreshJob implements Job {

   public final com.vungle.warren.VungleApiClient apiClient;
   public final a7.h_2 jobsRepository;

   public AdRefreshJob(com.vungle.warren.VungleApiClient apiClient, a7.h_2 jobsRepository) {
      this.apiClient = apiClient;
      this.jobsRepository = jobsRepository;
   }
}
