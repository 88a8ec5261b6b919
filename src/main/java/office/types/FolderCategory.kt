/*
 * Eight folder categories as plain constants, without attached values.
 */
package office.types

enum class FolderCategory {
    Recently,
    Star,
    MyDir,
    BeSharedDir,
    SharedDir,
    ShareExternalLink,
    Trash,
    Quarantined
}
