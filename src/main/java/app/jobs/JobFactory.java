/*
 * Maps a job tag to a newly built job: create tests the tag against a fixed series of prefixes and
 * gives each job only the collaborators it needs from the six stored by the constructor. Every
 * call builds a fresh instance, so jobs share only these injected objects.
 */
package app.jobs;

import android.text.TextUtils;

import com.vungle.warren.VungleApiClient;

import p6.h0_2;

public final class JobFactory implements JobCreator
{
	public final a7.h_2 jobsRepository;
	public final a7.d jobExecutor;
	public final VungleApiClient apiClient;
	public final q6.a_2 adConfigProvider;
	public final com.vungle.warren.c_2 sessionManager;
	public final t6.e_2 pathProvider;

	public JobFactory(a7.h_2 jobsRepository, a7.d jobExecutor, VungleApiClient apiClient, q6.b_2 adConfigProvider, com.vungle.warren.c_2 sessionManager, t6.e_2 pathProvider)
	{
		this.jobsRepository = jobsRepository;
		this.jobExecutor = jobExecutor;
		this.apiClient = apiClient;
		this.adConfigProvider = adConfigProvider;
		this.sessionManager = sessionManager;
		this.pathProvider = pathProvider;
	}

	// Picks the job implementation by the prefix of its tag.
	@Override
	public final Job create(String tag) throws InvalidJobException
	{
		// TextUtils.isEmpty is true for both null and an empty string, so either one is rejected
		// before any prefix test.
		if (TextUtils.isEmpty(tag)) {
			throw new InvalidJobException("Job tag is null");
		} else {

			if (tag.startsWith("c7.i")) {
				return new StartupJob(h0_2.f);
			}
			if (tag.startsWith("c7.d")) {
				return new DownloadJob(sessionManager, h0_2.e);
			}
			if (tag.startsWith("c7.k")) {
				return new AdRefreshJob(apiClient, jobsRepository);
			}
			if (tag.startsWith("c7.c")) {
				return new CacheCleanupJob(jobExecutor, jobsRepository, sessionManager);
			}

			if (tag.startsWith("a")) {
				return new AdConfigJob(adConfigProvider);
			}
			if (tag.startsWith("j")) {
				return new FileJob(pathProvider);
			}
			// The tests run in order and the first matching prefix wins; a tag that matches none,
			// such as "x1", ends in InvalidJobException naming the tag.
			if (tag.startsWith("c7.b")) {
				return new SyncJob(apiClient, jobsRepository, sessionManager);
			} else {
				throw new InvalidJobException("Unknown Job Type " + tag);
			}
		}
	}
}
