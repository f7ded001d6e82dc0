package app.tasks;

/** Called once a task has completed, successfully or not. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
