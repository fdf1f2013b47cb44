package app.jobs;

/** The type every job kind JobFactory creates shares. */
public interface Job {
}
