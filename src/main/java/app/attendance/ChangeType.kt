/*
 * Three change kinds whose lowercase names are exactly what name() returns.
 */
package app.attendance

enum class ChangeType { modify, add, del }
