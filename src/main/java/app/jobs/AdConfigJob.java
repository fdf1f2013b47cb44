/*
 * Job kind whose only state is the provider given at construction.
 */
package app.jobs;

public final class AdConfigJob implements Job {

   public final q6.a_2 adConfigProvider;

   public AdConfigJob(q6.a_2 adConfigProvider) {
      this.adConfigProvider = adConfigProvider;
   }
}
