package app.jobs;

/** Thrown when a job tag names no job. */
public class InvalidJobException extends Exception {

   public InvalidJobException(String message) {
      super(message);
   }
}
