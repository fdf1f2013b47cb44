/*
 * Job kind whose only state is the config given at construction.
 */
package app.jobs;

public final class StartupJob implements Job {

   public final p6.h0_2 config;

   public StartupJob(p6.h0_2 config) {
      this.config = config;
   }
}
