/*
 * Empty final class declaring no fields or methods.
 */
package kr.co.solvemex.office;

public final class OfficeApp_MembersInjector {
}
