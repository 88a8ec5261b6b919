/*
 * Closes the fragment's bottom sheet. The received Int has no effect.
 */
package app.hr.ui

class ReloadHandler(
	private val fragment: CertificateRequestFragment
) : Function1<Int, Unit> {
	override fun invoke(value: Int) {
		fragment.dismissBottomSheet()
	}
}
