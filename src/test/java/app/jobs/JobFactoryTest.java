/*
 * Checks that JobFactory.create turns each tag into its job type and hands the job the factory's
 * own collaborators. They are compared with assertSame, so identity matters, not equality.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JobFactoryTest {

   @Test
   public void createPicksTheJobKindByPrefix() throws Exception {
      JobFactory f = new JobFactory(new a7.h_2(), new a7.d(), new com.vungle.warren.VungleApiClient(),
            new q6.b_2(), new com.vungle.warren.c_2(), new t6.e_2());
      assertSame(p6.h0_2.f, ((StartupJob) f.create("c7.i")).config);
      // A tag with more after "c7.d" still yields a DownloadJob.
      DownloadJob d = (DownloadJob) f.create("c7.d.x");
      assertSame(f.sessionManager, d.sessionManager);
      assertSame(p6.h0_2.e, d.config);
      AdRefreshJob r = (AdRefreshJob) f.create("c7.k");
      assertSame(f.apiClient, r.apiClient);
      assertSame(f.jobsRepository, r.jobsRepository);
      CacheCleanupJob c = (CacheCleanupJob) f.create("c7.c");
      assertSame(f.jobExecutor, c.jobExecutor);
      assertSame(f.jobsRepository, c.jobsRepository);
      assertSame(f.sessionManager, c.sessionManager);
      assertSame(f.adConfigProvider, ((AdConfigJob) f.create("ab")).adConfigProvider);
      assertSame(f.pathProvider, ((FileJob) f.create("jx")).pathProvider);
      SyncJob s = (SyncJob) f.create("c7.b");
      assertSame(f.apiClient, s.apiClient);
      assertSame(f.jobsRepository, s.jobsRepository);
      assertSame(f.sessionManager, s.sessionManager);
      // Null and empty tags share one message; an unknown tag is named in its message.
      for (String[] bad : new String[][] {{null, "Job tag is null"}, {"", "Job tag is null"},
            {"zzz", "Unknown Job Type zzz"}}) {
         try {
            f.create(bad[0]);
            // Reached only when create returns instead of throwing; the tag is the failure
            // message.
            fail(bad[0]);
         } catch (InvalidJobException e) {
            assertEquals(bad[1], e.getMessage());
         }
      }
   }
}
