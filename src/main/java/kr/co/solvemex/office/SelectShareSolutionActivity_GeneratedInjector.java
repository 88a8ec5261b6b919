/*
 * Injection contract for SelectShareSolutionActivity; ActivityC implements it, and the activity
 * base casts to it.
 */
package kr.co.solvemex.office;

public interface SelectShareSolutionActivity_GeneratedInjector {
    void inject(SelectShareSolutionActivity activity);
}
