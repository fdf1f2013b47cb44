/*
 * Job kind whose only state is a path provider set at construction.
 */
package app.jobs;

public final class FileJob implements Job {

   public final t6.e_2 pathProvider;

   public FileJob(t6.e_2 pathProvider) {
      this.pathProvider = pathProvider;
   }
}
