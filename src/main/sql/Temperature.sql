CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT);
