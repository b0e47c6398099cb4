"""Stand-in for the deals server, to try the Deals module on this machine.

python3 stubs/deals_server.py PORT DATA_FILE: serves the lists of DATA_FILE on 127.0.0.1:PORT.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

LISTS = json.load(open(sys.argv[2]))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or "{}")
        items = LISTS.get(body.get("listId"))
        if self.path.split("?")[0] != "/home/getItemsByListId" or items is None:
            return self.reply(404, {"code": 404, "message": "No such list"})
        data = {"isAvailable": bool(items), "items": items, "numberOfItems": len(items)}
        self.reply(200, {"code": 200, "data": data, "message": "OK"})

    def reply(self, code, payload):
        self.send_response(code)
        self.end_headers()
        self.wfile.write(json.dumps(payload).encode())


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
