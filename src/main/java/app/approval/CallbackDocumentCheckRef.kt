package app.approval

/**
 * 문서 체크 결과 콜백.
 */
class CallbackDocumentCheckRef(
	private val fragment: DocumentReadFragment
) : () -> Unit {

	/**
	 * Forwards to the fragment so this callback holds no logic of its own.
	 */
	override fun invoke() {
		fragment.callbackDocumentCheck()
	}
}
