<html>
<head><title>WCS</title></head>
<body>
<p>The NMS server is running and serving its web services. Its web user interface is not part of this build.</p>
</body>
</html>
