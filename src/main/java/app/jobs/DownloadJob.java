/*
 * Job kind holding a session manager and a config, both fixed at construction.
 */
package app.jobs;

public final class DownloadJob implements Job {

   public final com.vungle.warren.c_2 sessionManager;
   public final p6.h0_2 config;

   public DownloadJob(com.vungle.warren.c_2 sessionManager, p6.h0_2 config) {
      this.sessionManager = sessionManager;
      this.config = config;
   }
}
