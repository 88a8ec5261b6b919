package app.hr.ui
