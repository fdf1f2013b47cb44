package app.jobs;

/** Makes the job a tag names. */
public interface JobCreator {

   Job create(String tag) throws InvalidJobException;
}
