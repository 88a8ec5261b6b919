package kr.co.solvemex.office;

public final class BuildConfig {
}
