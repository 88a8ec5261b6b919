package app.approval

/** A post-approval check ends as a plain check does. */
typealias ApprovalCheckSuccessAction = CallbackDocumentCheckRef
typealias ApprovalCheckFailAction = FailCallbackDocumentCheckRef2
