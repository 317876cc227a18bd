-- Temperature.db: the database the app ships with. BtDatabaseHelper copies it from the class path
-- on first start; its onCreate and onUpgrade are empty, so every table is made here.
-- Built by the pom: sqlite3 target/classes/Temperature.db < src/main/sql/Temperature.sql
-- Tables and columns are those the DAOs' SQL names; the positional INSERT and REPLACE statements
-- in BtDatabaseHelper fix the column order. REPLACE finds the row to replace by the UNIQUE keys.

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Family members (insertFamily: _id, FamilyID, MemberID, Name, Height, Weight, Birthday, Gender,
-- Avatar, CreatedDate, UpdatedDate).
CREATE TABLE BT_Family (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	FamilyID INTEGER,
	MemberID INTEGER,
	Name TEXT,
	Height REAL,
	Weight REAL,
	Birthday TEXT,
	Gender INTEGER,
	Avatar TEXT,
	CreatedDate TEXT,
	UpdatedDate TEXT
);

-- Thermometers (savePeripheral; saveBinding replaces by PreipheralSN).
CREATE TABLE BT_Preipheral (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	Name TEXT,
	Brand TEXT,
	Model TEXT,
	Icon TEXT,
	Manufacturer TEXT,
	Bluetooth TEXT,
	BoundId INTEGER,
	MemberID INTEGER,
	PreipheralSN TEXT UNIQUE,
	Remark TEXT,
	ProtocolVer REAL,
	FirmwareVer REAL,
	PreipheralMAC TEXT,
	RecordDate TEXT,
	CreatedDate TEXT,
	UpdatedDate TEXT,
	IsActivation INTEGER
);

-- Events marked on the record screen (saveEvent replaces by TempEventId).
CREATE TABLE BT_Event (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	TempEventId TEXT UNIQUE,
	FamilyID INTEGER,
	EventType INTEGER,
	RecordDate TEXT,
	CreatedDate TEXT,
	UpdatedDate TEXT,
	IsDeleted INTEGER
);

-- Temperature readings (saveTemp replaces by TempID).
CREATE TABLE BT_Temp (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	TempID TEXT UNIQUE,
	FamilyID INTEGER,
	Part INTEGER,
	Temp REAL,
	RecordDate TEXT,
	CreatedDate TEXT,
	UpdatedDate TEXT,
	IsDeleted INTEGER,
	timestamp TEXT
);

-- Medicine reminders (insertRemind, updateRemind).
CREATE TABLE BT_Remind (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	remind_type INTEGER,
	remind_days TEXT,
	remind_time TEXT,
	status INTEGER
);

-- The dates the date wheel lists (TimeWheelPicker): Time is yyyy-MM-dd, compared with today's
-- date; Date is the label shown. Two years either side of the day the database is built.
CREATE TABLE BT_TIME (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	Time TEXT UNIQUE,
	Date TEXT
);

WITH RECURSIVE days(day) AS (
	SELECT date('now', 'localtime', '-2 years')
	UNION ALL
	SELECT date(day, '+1 day') FROM days WHERE day < date('now', 'localtime', '+2 years')
)
INSERT INTO BT_TIME (Time, Date)
SELECT day,
	substr('SunMonTueWedThuFriSat', strftime('%w', day) * 3 + 1, 3) || ' '
		|| substr('JanFebMarAprMayJunJulAugSepOctNovDec', (strftime('%m', day) - 1) * 3 + 1, 3) || ' '
		|| strftime('%d', day)
FROM days;

-- Knowledge: classes (KnowledgeDao) and their articles (KnowledgeContentDao).
CREATE TABLE Class (
	Id INTEGER PRIMARY KEY,
	ClassName TEXT
);

CREATE TABLE Content (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	ClassId INTEGER REFERENCES Class (Id),
	Title TEXT,
	Content TEXT
);

INSERT INTO Class (Id, ClassName) VALUES
	(1, 'Body temperature'),
	(2, 'Fever'),
	(3, 'Measuring');

INSERT INTO Content (ClassId, Title, Content) VALUES
	(1, 'What is a normal temperature?',
		'A normal body temperature is about 36.5 to 37.5 degrees Celsius. It is a little lower in the early morning and a little higher in the late afternoon.'),
	(1, 'Why temperature changes during the day',
		'Body temperature follows a daily rhythm. Meals, exercise, warm clothes and a warm room can all raise it for a while.'),
	(2, 'When is it a fever?',
		'A temperature of 37.5 degrees Celsius or more is usually called a fever. Above 39 degrees it is a high fever.'),
	(2, 'Looking after a child with a fever',
		'Give plenty to drink, dress the child in light clothes and let them rest. Measure again every few hours and write the readings down.'),
	(2, 'When to see a doctor',
		'See a doctor if a baby under three months has a fever, if a fever lasts more than three days, or if the child is very drowsy, has trouble breathing or has a fit.'),
	(3, 'Wearing the thermometer',
		'Place the thermometer under the arm, with the sensor touching the skin, and keep the arm against the body.'),
	(3, 'Getting a steady reading',
		'Wait a few minutes after putting the thermometer on before you trust the reading. Avoid measuring right after a bath or exercise.');
