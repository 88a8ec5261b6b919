package app.approval

/** A post-approval check ends as a plain check does. */
typealias ApprovalCheckSuccessAction = CallbackDocumentCheckRef
typealias ApprovalCheckFailAction = FailCallbackDocumentCheckRef2

/** The save callbacks of the write screen under the names the progress request uses. */
typealias CallbackApprovalRef = CallbackApprovalDocumentRef
typealias FailCallbackApprovalRef = FailCallbackApprovalRef2
